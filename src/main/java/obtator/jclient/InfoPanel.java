/*
 * Panel that restyles its login form's text pane through HtmlStyler on each look-and-feel change.
 */
package obtator.jclient;

import javax.swing.JPanel;
import javax.swing.JTextPane;

import obtator.veldaren.plaf.HtmlStyler;

class InfoPanel extends JPanel {
    final LoginForm owner;
    InfoPanel(LoginForm owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        JTextPane pane = LoginForm.getTextPane(owner);
        if (BaseFrame.phaseCounter == 0) {
            // With no text pane yet there is nothing to restyle, so the call returns.
            if (pane == null) {
                return;
            }
            pane = LoginForm.getTextPane(owner);
        }
        HtmlStyler.restyle(pane);
    }
}
