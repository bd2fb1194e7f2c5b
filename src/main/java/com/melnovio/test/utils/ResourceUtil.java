package com.melnovio.test.utils;

import com.melnovio.test.AppInstance;

/**
 * Resources read through the application context.
 */
public class ResourceUtil {

    public static String getString(int resId) {
        // Works without an activity, through the context that the holder keeps.
        return AppInstance.getInstance().getContext().getString(resId);
    }
}
