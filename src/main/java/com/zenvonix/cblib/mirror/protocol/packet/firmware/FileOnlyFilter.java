/*
 * Directory-listing filter that keeps regular files and drops subdirectories and other non-file
 * entries.
 */
package com.zenvonix.cblib.mirror.protocol.packet.firmware;

import java.io.File;
import java.io.FileFilter;

final class FileOnlyFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        return pathname.isFile();
    }
}
