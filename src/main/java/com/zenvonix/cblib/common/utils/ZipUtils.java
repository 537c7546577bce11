/*
 * Extracts a zip stream into a directory through FileUtils.unzip, then walks that directory
 * depth-first. It returns the path of every non-directory entry there, which includes files the
 * directory already held before this unzip.
 */
package com.zenvonix.cblib.common.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unpacks a zip stream into a folder and lists the files it then holds.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    public static List<String> unzip(InputStream in, String directory) throws IOException {
        FileUtils.unzip(in, directory);
        List<String> files = new ArrayList<>();
        collect(new File(directory), files);
        return files;
    }

    private static void collect(File file, List<String> files) {
        File[] children = file.listFiles();
        // listFiles gives null for a path that is not a readable directory, which ends that branch
        // without adding anything.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child.getPath());
            }
        }
    }
}
