package jcolumn.unit;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import jutils.ErrorLog;

/** Position the caret at the end of the value */
class FocusCaretListener extends FocusAdapter {
    final PriceEditor editor;

    final PriceUnitCell cell;

    FocusCaretListener(final PriceEditor editor, final PriceUnitCell cell) {
        this.editor = editor;
        this.cell = cell;
    }

    @Override
    public void focusGained(final FocusEvent event) {
        final String text = PriceEditor.textFieldOf(editor)
            .getText();
        if (ErrorLog.hasText(text)) {
            PriceEditor.textFieldOf(editor).setCaretPosition(text.length());
        }
    }
}
