package com.zenvonix.cblib.mirror.v21.enums;

/** How the phone reaches the mirror: joined to the mirror's own access point, or both on one LAN. */
public enum CBWifiType {
    AP,
    STA
}
