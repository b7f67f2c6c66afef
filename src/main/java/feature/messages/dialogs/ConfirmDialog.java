package feature.messages.dialogs;

import jclient.AppContext;

/**
 * Asks the user to confirm a text over the parent window of the application.
 */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    /**
     * @return true if the user answered yes
     */
    public static boolean confirm(String text) {
        return feature.messages.dialog.ConfirmDialog.confirm(AppContext.getParentWindow(), text);
    }
}
