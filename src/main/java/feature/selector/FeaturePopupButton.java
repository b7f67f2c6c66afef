/*
 * Action button that fetches the popup menu from its PopupProvider on each request and shows it at
 * the button's left edge, just below its bottom.
 */
package feature.selector;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import veldaren.ActionButton;

@SuppressWarnings("serial")
public class FeaturePopupButton extends ActionButton {

    private PopupProvider menuProvider;

    public JPopupMenu getPopupMenu() {
        return menuProvider.getPopupMenu();
    }

    /**
     * Shows the popup menu of the provider below the button.
     */
    public void showPopup() {
        getPopupMenu().show(this, 0, getHeight());
    }

    public FeaturePopupButton(PopupProvider menuProvider, Action action) {
        super(action);
        this.menuProvider = menuProvider;
    }

    @Override
    public void destroy() {
    }
}
