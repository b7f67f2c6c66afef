package feature.fyi;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Tells the FYI service that the user has reviewed the disclaimer of a notification's
 * subscription.
 */
class MarkDisclaimerReadAction extends AbstractAction {
    private static final long serialVersionUID = 1L;

    final FyiDisclaimerPanel disclaimer;
    final NotificationPanel panel;

    MarkDisclaimerReadAction(FyiDisclaimerPanel disclaimer, String name, NotificationPanel panel) {
        super(name);
        this.disclaimer = disclaimer;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FyiManager.getInstance().markDisclaimerRead(NotificationPanel.getNotification(panel).getSubscription());
    }
}
