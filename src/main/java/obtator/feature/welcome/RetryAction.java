package obtator.feature.welcome;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * The retry action of a login step that failed: shows the failure, then counts the step again.
 */
class RetryAction extends AbstractAction {
    final SplashFrame splash;
    final String stepName;
    final String errorMessage;

    RetryAction(SplashFrame splash, String stepName, String errorMessage) {
        this.splash = splash;
        this.stepName = stepName;
        this.errorMessage = errorMessage;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JOptionPane.showMessageDialog(splash, errorMessage, stepName, JOptionPane.WARNING_MESSAGE);
        WelcomeStatus.recordStep(stepName, "retry");
    }
}
