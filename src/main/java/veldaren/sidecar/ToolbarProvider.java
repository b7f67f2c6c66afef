package veldaren.sidecar;

import jtoolbar.ToolbarItem;

/**
 * Interface defining methods for gathering toolbar buttons from a component
 */
public interface ToolbarProvider {
    /**
     * Returns the buttons this component contributes to a toolbar.
     */
    ToolbarItem[] getToolbarButtons();
}
