package jtoolbar;

/**
 * An entry of a toolbar's overflow menu.
 */
public interface MenuEntry extends ToolbarEntry {
}
