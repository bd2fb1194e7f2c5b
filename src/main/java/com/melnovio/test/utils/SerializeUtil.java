package com.melnovio.test.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Objects kept in the app's private files by Java serialization, one file per key.
 */
public class SerializeUtil {

    /**
     * synchronized on the class, so within this process a save and a load never interleave,
     * whatever their keys.
     */
    public static synchronized void saveObject(Context context, String key, Object object) throws IOException {
        // The key is used directly as the file name under the private files directory. Each save
        // replaces the whole file.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            out.writeObject(object);
        }
    }

    /** Null when nothing was saved under the key. */
    public static synchronized Object loadObject(Context context, String key) throws IOException, ClassNotFoundException {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Fails with ClassNotFoundException or an IOException when the stored classes no
            // longer match what was saved.
            return in.readObject();
        }
    }
}
