package com.melnovio.test.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout for a parent without attaching it.
 */
public class LayoutUtil {

    public static View inflateLayout(ViewGroup parent, int layoutId) {
        // With attachToRoot false, the parent supplies layout params, but the caller must add the
        // view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
