package nia;

import java.awt.Window;

/**
 * Where the windows of the model tools open: on their own, or as children of a parent window
 * that the host gives.
 */
public abstract class WindowHost {

    /** True when the windows open on their own, without a parent. */
    protected abstract boolean isStandalone();

    /** The window that the tool windows belong to. */
    protected abstract Window getParentWindow();
}
