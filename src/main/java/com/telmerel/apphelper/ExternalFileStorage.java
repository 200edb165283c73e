/*
 * Keeps named byte arrays as files in one directory on external storage. The constructor builds
 * basePath and creates the directory. write, read and exists each resolve a name by appending it
 * to basePath, and they use the name as given, with no checks. Failures never throw: write deletes
 * what it left and logs the error, and read returns null.
 */
package com.telmerel.apphelper;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Storage in a dot-prefixed directory under external storage. The directory is created on
 * construction if it is missing.
 */
public final class ExternalFileStorage implements Storage {

    /**
     * Ends with a separator, so a file name is appended directly.
     */
    private String basePath = "";

    public ExternalFileStorage() {
        String path = Environment.getExternalStorageDirectory().getPath();
        basePath = path + File.separator +".systemlibcom" + File.separator;
        File storage = new File(basePath);
        // The mkdirs result is not checked. If the directory cannot be made, each later write
        // fails into its catch block and each read returns null.
        if(!storage.exists()) storage.mkdirs();
    }
    
    @Override
    public final void write(String filename, byte[] bytes) {
        // try-with-resources closes the stream before the catch block runs, so the delete in that
        // block acts on a closed file.
        try (FileOutputStream out = new FileOutputStream(basePath + filename)) {
            out.write(bytes);
        } catch(Exception e) {
            // A failed write removes the partial file, so exists does not report a truncated entry.
            new File(basePath + filename).delete();
            e.printStackTrace();
        }
    }

    @Override
    public final byte[] read(String filename) {
        byte[] buff = null;
        try (FileInputStream in = new FileInputStream(basePath + filename)) {
            // The buffer is sized by available(), which for a local file is its remaining length.
            // Any error returns null.
            buff = new byte[in.available()];
            in.read(buff);
        } catch(Exception e) {
            e.printStackTrace();
            buff = null;
        }
        return buff;
    }

    @Override
    public final boolean exists(String file) {
        // Checks only that the file is present.
        return new File(basePath + file).exists();
    }

}
