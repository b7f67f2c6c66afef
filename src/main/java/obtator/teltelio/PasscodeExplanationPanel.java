package obtator.teltelio;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The explanation at the top of the passcode dialog.
 */
class PasscodeExplanationPanel extends JPanel {
    final PasscodeDialog dialog;

    PasscodeExplanationPanel(PasscodeDialog dialog, JTextArea text) {
        super(new BorderLayout());
        this.dialog = dialog;
        add(text, BorderLayout.CENTER);
    }
}
