package obtator.jconnection;

/**
 * The work after a successful authentication, run on its own thread: the FIX session of the
 * authenticated socket session starts.
 */
class FixSessionStarter implements Runnable {
    final AuthCallbacks callbacks;
    final int sessionId;

    FixSessionStarter(AuthCallbacks callbacks, int sessionId) {
        this.callbacks = callbacks;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        this.callbacks.owner.startFixSession(this.sessionId);
    }
}
