package com.ib.nia.omed.model.control;

import jclient.AppContext;

/**
 * Keeps the one item that is selected across the views: selecting an item clears the selection
 * of the item selected before.
 */
public final class ControlCenter {
    private static final ControlCenter INSTANCE = new ControlCenter();

    private ControlItem selected;

    private ControlCenter() {
    }

    public static ControlCenter getInstance() {
        return INSTANCE;
    }

    /** The application whose services the views use. */
    public AppContext getApplication() {
        return AppContext.getInstance();
    }

    public synchronized void itemSelected(ControlItem item) {
        ControlItem previous = selected;
        selected = item;
        if (previous != null && previous != item) {
            previous.setSelected(false);
        }
    }
}
