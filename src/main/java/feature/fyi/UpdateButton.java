package feature.fyi;

import java.awt.Font;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button for an action, in the given font, with an icon or none.
 */
class UpdateButton extends JButton {
    private static final long serialVersionUID = 1L;

    UpdateButton(Action action, Font font, Icon icon) {
        super(action);
        setFont(font);
        setIcon(icon);
        setFocusable(false);
    }
}
