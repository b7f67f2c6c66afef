/*
 * Commits an edit row's typed value when Enter is pressed in the strike popup's row editor.
 */
package feature.optionselector.strikepulldown;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyHandler extends KeyAdapter {
    final StrikePopup owner;
    final EditRowEntry entry;
    final RowComponent row;

    EnterKeyHandler(RowComponent row, StrikePopup popup, EditRowEntry editRowEntry) {
        this.row = row;
        owner = popup;
        entry = editRowEntry;
    }

    @Override
    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.VK_ENTER) {
            return;
        }
        // The popup is hidden before the value is checked, so Enter closes it even when nothing is
        // applied.
        row.popup.setVisible(false);
        Object value = RowComponent.getEditor(row).getValue();
        // A null value, or one whose text is empty, stops here without touching the entry.
        if (value == null) {
            return;
        }
        value = RowComponent.getEditor(row).getValue();
        if (value.toString().length() <= 0) {
            return;
        }
        // The entry is updated first, then applyEdit runs on the row's popup with it.
        entry.setEditedValue(RowComponent.getEditor(row).getValue().toString());
        StrikePopup.applyEdit(row.popup, entry);
    }
}
