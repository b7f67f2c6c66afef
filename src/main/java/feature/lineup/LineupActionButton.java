package feature.lineup;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button of the lineup panel; its text, icon and colours are set by the panel.
 */
class LineupActionButton extends JButton {

    private static final long serialVersionUID = 1L;

    LineupActionButton(Action action) {
        super(action);
    }
}
