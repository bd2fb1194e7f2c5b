package com.evretor.analyzer.utils;

/**
 * An immutable pair of bounds, usable as a map key.
 */
public class Range<T> {
	public final T lower;
	public final T upper;

	public Range(T lower, T upper) {
		this.lower = lower;
		this.upper = upper;
	}

	@Override public boolean equals(Object o) {
		// Any Range can equal any other, since the type parameter is erased.
		if (!(o instanceof Range)) return false;
		Range<?> other = (Range<?>) o;
		return (lower == null ? other.lower == null : lower.equals(other.lower))
			&& (upper == null ? other.upper == null : upper.equals(other.upper));
	}

	@Override public int hashCode() {
		// Null bounds hash as 0, matching equals(), where two nulls are equal.
		return 31 * (lower == null ? 0 : lower.hashCode()) + (upper == null ? 0 : upper.hashCode());
	}
}
