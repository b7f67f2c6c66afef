package jclient.selectmenu;

import jutils.Response;

/**
 * Told of the result of a selection menu's search and of the item that the user selected.
 */
public interface SelectionListener {
    void onResult(Response result);

    /**
     * @param sender the menu the item was selected in
     * @param selectedItem the text of the item
     */
    void onItemSelected(Object sender, String selectedItem);
}
