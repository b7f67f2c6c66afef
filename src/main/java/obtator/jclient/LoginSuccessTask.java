/*
 * Finishes a successful login on the login view: with BaseFrame.phaseCounter at zero and visible
 * set, it either resumes a ready stored session without showing the window or makes the window
 * visible. It then refreshes WelcomeStatus and calls setBusy(true), and setEnabled(true) on the
 * view runs last.
 */
package obtator.jclient;

import obtator.feature.welcome.WelcomeStatus;

class LoginSuccessTask implements Runnable {
    final boolean visible;
    final LoginController owner;

    LoginSuccessTask (LoginController owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        int phase = BaseFrame.phaseCounter;
        LoginSuccessTask task = this;
        if (phase == 0) {
            if (task.visible) {
                LoginController controller = owner;
                if (phase == 0) {
                    if (LoginController.pendingSession(controller) != null) {
                        controller = owner;
                        if (phase == 0) {
                            if (LoginController.storedSession(controller).isReady()) {
                                controller = owner;
                                if (phase == 0) {
                                    // Non-interactive with a pending, ready session: the session
                                    // is resumed and the task returns, so the window stays hidden
                                    // and the refresh, busy and enable calls below are skipped.
                                    if (!LoginController.isInteractive(controller)) {
                                        LoginController.resumableSession(owner).resume(false);
                                        return;
                                    }
                                    controller = owner;
                                }
                            } else {
                                controller = owner;
                            }
                        }
                    } else {
                        controller = owner;
                    }
                }
                // Reached when there is no pending session, the stored session is not ready, or
                // the controller is interactive.
                LoginController.getView(controller).getWindow().setVisible(true);
            }

            WelcomeStatus.refresh();

            LoginController.getView(owner).setBusy(true);
            task = this;
        }
        LoginController.getView(task.owner).setEnabled(true);
    }
}
