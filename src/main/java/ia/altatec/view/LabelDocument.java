package ia.altatec.view;

import javax.swing.text.BadLocationException;

import obtator.trader.common.document.LimitedDocument;

/**
 * The text of a new import label: valid when it is not blank and differs from the current label.
 */
class LabelDocument extends LimitedDocument {
    final ImportRenameDialog dialog;

    LabelDocument(ImportRenameDialog dialog, int maxLength, boolean upperCase, boolean lettersOnly, boolean spacesAllowed) {
        super(maxLength, upperCase, lettersOnly, spacesAllowed);
        this.dialog = dialog;
    }

    public boolean isValid() {
        String text;
        try {
            text = getText(0, getLength());
        } catch (BadLocationException e) {
            return false;
        }
        return !text.trim().isEmpty() && !text.equals(ImportRenameDialog.getImportedFit(dialog).getLabel());
    }
}
