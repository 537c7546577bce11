package com.zenvonix.cblib.mirror.v21.enums;

/**
 * The mirror's state as the test screens show it, from switched on to playing the preview.
 */
public enum CBMirrorStatus {
    Offline,
    Opening,
    Opened,
    Connecting,
    Online,
    Preparing,
    Playing
}
