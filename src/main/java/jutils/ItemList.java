package jutils;

import java.util.ArrayList;

/**
 * Items in order.
 */
public class ItemList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
}
