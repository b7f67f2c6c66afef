/*
 * Clears the controller's authenticating flag, then, with BaseFrame.phaseCounter at zero, resumes
 * via activeSession when getSession is non-null and currentSession reports ready.
 */
package obtator.jclient;

/**
 * Runs once the authentication dialog has finished: either resumes a ready
 * session or marks the login view busy.
 */
class PostAuthTask implements Runnable {

    final AuthenticationTask owner;

    PostAuthTask(AuthenticationTask owner) {
        this.owner = owner; 
    }

    @Override
    public void run() {
        int phase = BaseFrame.phaseCounter;
        // Cleared before branching, so the flag is reset on both the resume path and the busy
        // path.
        LoginController.setAuthenticating(owner.owner, false);
        LoginController controller = owner.owner;
        if (phase == 0) {
            if (LoginController.getSession(controller) != null) {
                controller = owner.owner;
                if (phase == 0) {
                    if (LoginController.currentSession(controller).isReady()) {
                        LoginController.activeSession(owner.owner).resume(false);
                        return;
                    }
                    controller = owner.owner;
                }
            } else {
                controller = owner.owner;
            }
        }
        // Reached when there is no session or the session is not ready.
        LoginController.getView(controller).setBusy(true);
    }
}
