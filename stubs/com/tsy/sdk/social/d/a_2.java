// Stand-in for tsy social-sdk (obfuscated share_media.IShareMedia, com.tsy.sdk.social.d.a in the code as a_2): what is shared.
package com.tsy.sdk.social.d;

public interface a_2 {
}
