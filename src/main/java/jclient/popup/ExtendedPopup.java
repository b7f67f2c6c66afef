package jclient.popup;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * A popup menu that takes items from the page that shows it.
 */
public interface ExtendedPopup {
    /** Adds an item for the action at the end. */
    void addItem(Action action);

    /** Inserts the item at the position. */
    void insertItem(JMenuItem item, int index);
}
