package com.zenvonix.cblib.mirror.protocol.packet.firmware;

import com.zenvonix.cblib.mirror.codec2.NativeSupport;
import com.zenvonix.cblib.mirror.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FirmwareLoader {

    /**
     * Returns null when the file is null, cannot be opened or is empty, or when its name has no
     * "V" before the last ".". Otherwise the image is named from that slice and its version is the
     * CRC32 of its contents. An IOException is printed and null is returned.
     */
    public static FirmwareImage load(File firmwareFile) {
        FirmwareImage firmwareImage = null;
        if(firmwareFile == null){
            return null;
        }

        FileInputStream fileInputStream = null;
        byte[] firmwareBody = null;
        int start = 0;
        int end = 0;
        long firmwareFileLenth = 0;
        try {
            try {
                fileInputStream = new FileInputStream(firmwareFile);
                firmwareFileLenth = firmwareFile.length();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                System.err.println("File not found.");
            }

            // The length stays 0 when opening failed, so this guard also keeps fileInputStream
            // non-null below.
            if(firmwareFileLenth > 0){
                firmwareBody = new byte[(int) firmwareFileLenth];
                String filePath = firmwareFile.getName();
                // image name runs from the first "V" up to the extension
                start = filePath.indexOf("V");
                end = filePath.lastIndexOf(".");
                // For example, "fw_V1.2.3.bin" gives start 3 and end 9, so the name is "V1.2.3".
                // The match is case-sensitive.
                if(start >= 0 && end > 0 && start < end){
                    String firmwareImageName = filePath.substring(start, end);
                    firmwareImage = new FirmwareImage(firmwareImageName, firmwareFileLenth);
                    fileInputStream.read(firmwareBody);
                    firmwareImage.write(firmwareBody);
                    // The CRC covers the whole data array and is stored as the version.
                    int crc32 = NativeSupport.computeCrc32(firmwareImage.getData());
                    firmwareImage.setVersion(crc32);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            firmwareImage = null;
        } finally {
            FileUtils.closeQuietly(fileInputStream);
        }
        return firmwareImage;
    }

    /**
     * Returns the regular file in dir with the greatest lastModified. Returns null for a null dir,
     * a non-directory, or an empty or unlistable one. On a tie the first file listed wins, because
     * the comparison is strict.
     */
    public static File findLatest(File dir) {
        File[] files;
        if(dir == null){
            return null;
        }
        if (dir.isDirectory()) {
            files = dir.listFiles(new FileOnlyFilter());
            if (files == null || files.length == 0) {
                return null;
            }
            // Starting from the minimum means any file is picked, even one whose lastModified is
            // 0.
            long latest = Long.MIN_VALUE;
            File fileLatest = null;
            for (int s = 0; s < files.length; ++s) {
                File f = files[s];
                if (f.lastModified() > latest) {
                    fileLatest = f;
                    latest = f.lastModified();
                }
            }
            return fileLatest;
        }

        return null;
    }
}
