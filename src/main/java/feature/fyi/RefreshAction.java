package feature.fyi;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Tells the FYI service that the user has reviewed the disclaimer of a notification's
 * subscription.
 */
class RefreshAction extends AbstractAction {
    private static final long serialVersionUID = 1L;

    final FyiDisclaimerPanel disclaimer;
    final NotificationPanel panel;

    RefreshAction(FyiDisclaimerPanel disclaimer, String name, NotificationPanel panel) {
        super(name);
        this.disclaimer = disclaimer;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FyiManager.getInstance().markDisclaimerRead(NotificationPanel.getNotification(panel).getSubscription());
    }
}
