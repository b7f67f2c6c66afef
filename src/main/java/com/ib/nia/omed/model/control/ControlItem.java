package com.ib.nia.omed.model.control;

/**
 * An item that the views show and that the user can select and highlight.
 */
public interface ControlItem {

    boolean isSelected();

    void setSelected(boolean selected);
}
