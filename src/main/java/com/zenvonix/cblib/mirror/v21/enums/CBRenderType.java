package com.zenvonix.cblib.mirror.v21.enums;

/** How the mirror's video stream is drawn: decoded by FFmpeg onto a Surface. */
public enum CBRenderType {
    CBRenderTypeFFMPEG
}
