package feature.selector;

import javax.swing.JPopupMenu;

/**
 * Gives the popup menu of a button each time the button shows it.
 */
public interface PopupProvider {

    JPopupMenu getPopupMenu();
}
