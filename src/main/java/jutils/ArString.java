package jutils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A list of strings, kept in settings as one text with the items separated by SEPARATOR.
 */
public class ArString extends ArrayList<String> {
	private static final long serialVersionUID = 1L;

	public static final String SEPARATOR = ";";

	public ArString() {
	}

	public ArString(String... values) {
		super(Arrays.asList(values));
	}

	public ArString(Collection<String> values) {
		super(values);
	}

	public static ArString of(String value) {
		return new ArString(value);
	}

	/** The items of a text written by join; empty items are dropped, null gives an empty list. */
	public static ArString parse(String text) {
		ArString result = new ArString();
		if (text != null) {
			for (String item : text.split(SEPARATOR)) {
				if (item.length() > 0) {
					result.add(item);
				}
			}
		}
		return result;
	}

	/** The items joined by SEPARATOR. */
	public String join() {
		return String.join(SEPARATOR, this);
	}

	public ArString copy() {
		return new ArString(this);
	}

	/** The items of this list that are not in the other, in this list's order. */
	public ArString minus(ArString other) {
		ArString result = copy();
		if (other != null) {
			result.removeAll(other);
		}
		return result;
	}

	public String getString(int index) {
		return get(index);
	}

	/** The item at the index, or null past the end. */
	public String valueAt(int index) {
		return index >= 0 && index < size() ? get(index) : null;
	}
}
