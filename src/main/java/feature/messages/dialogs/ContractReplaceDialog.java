package feature.messages.dialogs;

import java.awt.Window;

import trader.common.tag.ActionTag;

/**
 * Asks whether the contract that a window shows is replaced by another one.
 */
public final class ContractReplaceDialog {
    private static final ActionTag TEXT = new ActionTag("CONTRACT_REPLACE", "Replace {0} with {1}?");

    private ContractReplaceDialog() {
    }

    /**
     * @param descriptions the description of the contract shown, then that of the new one
     * @return true if the user answered yes
     */
    public static boolean confirm(Window owner, String[] descriptions) {
        return feature.messages.dialog.ConfirmDialog.confirm(owner, TEXT.format((Object[]) descriptions));
    }
}
