package com.ib.nia.omed;

/**
 * A tooltip shown by the host for the model editor.
 */
public interface Tooltip {

    /** Hides the tooltip for good. */
    void dismiss();
}
