// Stand-in for tsy social-sdk (com.tsy.sdk.social.share_media.IShareMedia): what is shared.
package com.tsy.sdk.social.share_media;

public interface IShareMedia {
}
