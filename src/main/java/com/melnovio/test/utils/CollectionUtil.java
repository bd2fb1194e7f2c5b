package com.melnovio.test.utils;

import java.util.Collection;

/**
 * Collection checks.
 */
public class CollectionUtil {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }
}
