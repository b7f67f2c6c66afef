/*
 * Reports a possible value change of a field both when its component loses focus and when a key is
 * released, by calling the field's onValueChanged with the view and edit listener. Key pressed and
 * key typed events are ignored, so one keystroke gives one notification, on release.
 */
package scanner.filter;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import scanner.filter.ui.FieldView;

class FieldFocusHandler extends FocusAdapter implements KeyListener {
    final AbstractField field;

    private final FilterEditListener listener;

    private final FieldView view;

    public FieldFocusHandler(AbstractField field,
            FieldView view, FilterEditListener listener) {
        this.field = field;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        field.onValueChanged(view, listener);
    }

    @Override
    public void keyReleased(KeyEvent ev) {
        field.onValueChanged(view, listener);
    }

    @Override
    public void keyTyped(KeyEvent evt) {
    }

    @Override
    public void keyPressed(KeyEvent ev) {
    }

}
