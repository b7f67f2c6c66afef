package com.ib.nia.omed.model.control;

/**
 * Hears that an item was selected, or no longer is.
 */
public interface SelectionListener<T> {

    void setItemSelected(T item, boolean selected);
}
