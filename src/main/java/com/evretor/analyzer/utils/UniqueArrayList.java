package com.evretor.analyzer.utils;

import java.util.ArrayList;

/**
 * An ArrayList that skips an element already present, so each value is held once.
 */
public class UniqueArrayList<E> extends ArrayList<E> {
	@Override public boolean add(E e) {
		// A duplicate by equals() answers false and leaves the list unchanged.
		return !contains(e) && super.add(e);
	}
}
