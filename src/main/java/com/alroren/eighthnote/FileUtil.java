package com.alroren.eighthnote;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    /**
     * The named file on external storage, created if missing; null when it can't be.
     */
    public static File createFile(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try {
            // An existing file is kept as it is; a false from createNewFile then counts as failure
            // and gives null.
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
