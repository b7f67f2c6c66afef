package com.ib.nia.omed.model.control;

/**
 * Hears that an item was highlighted, or no longer is.
 */
public interface HighlightListener {

    void setItemHighlight(ControlItem item, boolean highlight);
}
