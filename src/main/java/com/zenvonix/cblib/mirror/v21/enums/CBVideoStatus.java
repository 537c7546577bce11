package com.zenvonix.cblib.mirror.v21.enums;

/**
 * Whether the mirror's video can be had, as the title bar's status view shows it.
 */
public enum CBVideoStatus {
    Offline,
    Online
}
