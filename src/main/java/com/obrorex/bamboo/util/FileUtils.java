package com.obrorex.bamboo.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for downloads.
 */
public class FileUtils {

    public static void makeFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            // mkdirs also creates any missing parent folders.
            folder.mkdirs();
        }
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // A missing file is left alone.
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Copies the stream into the file and closes both. A failed write throws, so a download
     * subscriber gets onError rather than a broken file.
     */
    public static void writeFile(String path, InputStream inputStream) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(path));
            // Copies in 8 KB chunks.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause; DownloadUtil catches it as
            // RuntimeException.
            throw new RuntimeException(e);
        } finally {
            try {
                // The input stream is closed even when the output file could not be opened.
                inputStream.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
