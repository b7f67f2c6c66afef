package ia.altatec.view;

import java.util.function.Consumer;

/**
 * Enables OK of a rename dialog while the new name is valid.
 */
class NameValidityListener implements Consumer<Boolean> {
    final ImportRenameDialog dialog;

    NameValidityListener(ImportRenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Boolean valid) {
        dialog.setOkEnabled(valid);
    }
}
