/*
 * Reacts to the option toggle by making the option control's enabled state follow the toggle. When
 * the toggle is selected and BaseFrame.phaseCounter is zero, the form is reset and nothing else
 * happens. When it is deselected, a visible option panel is hidden, any active handle is released
 * through ResourceReleaser and cleared, and the form's window is closed.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleSelectionListener implements ActionListener {

    final LoginForm owner;

    ToggleSelectionListener(LoginForm owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int phase = BaseFrame.phaseCounter;
        LoginForm.getOptionControl(owner).setEnabled(LoginForm.getOptionToggle(owner).isSelected());
        boolean selected = LoginForm.getOptionToggle(owner).isSelected();
        LoginForm form;
        hide: {
            if (phase == 0) {
                if (selected) {
                    LoginForm.reset(owner);
                    if (phase == 0) {
                        return;
                    }
                }
                form = owner;
                if (phase != 0) {
                    break hide;
                }
                // Reuses selected to hold whether the option panel is showing.
                selected = LoginForm.getOptionPanel(form).isVisible();
            }
            if (selected) {
                LoginForm.getOptionPanel(owner).setVisible(false);
            }
            form = owner;
        }
        if (phase == 0) {
            if (LoginForm.getActiveHandle(form) != null) {
                ResourceReleaser.release(LoginForm.getActiveHandle(owner));
                // Cleared after release so a later press does not release the same handle again.
                LoginForm.setActiveHandle(owner, null);
            }
            form = owner;
        }
        form.closeWindow();
    }
}
