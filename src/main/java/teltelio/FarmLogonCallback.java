/*
 * Routes auth stream events back onto a FarmAuthenticationHandler: outgoing messages are relayed
 * on the XYZ channel, and completion, failure and error text are forwarded to the handler's
 * AuthContext.
 */
package teltelio;

import jutils.ErrorLog;

import obtator.teltelio.AuthEventListener;
import obtator.teltelio.AuthStreamMessage;

class FarmLogonCallback implements AuthEventListener {
    final FarmAuthenticationHandler handler;

    FarmLogonCallback(FarmAuthenticationHandler handler) {
        this.handler = handler;
    }

    /**
     * Relays any non-null message first. It then reports completion only when the shared auth
     * state is authenticated or authorized, or when guard is set, and this check runs on every
     * event.
     */
    @Override
    public void onEvent(int i, AuthStreamMessage message) {
        boolean guarded = FarmAuthenticationHandler.guard;
        if (message != null) {
            FarmAuthenticationHandler.sendXyz(this.handler, message);
        }
        if (!guarded && !FarmAuthenticationHandler.getAuthState(this.handler).isAuthenticated()
                && !FarmAuthenticationHandler.getAuthState(this.handler).isAuthorized()) {
            return;
        }
        FarmAuthenticationHandler.getAuthContext(this.handler).onAuthenticationCompleted();
    }

    @Override
    public void onCompleted() {
        ErrorLog.warning("User abort is not supported for farm logon");
    }

    @Override
    public void onError(int i) {
        FarmAuthenticationHandler.getAuthContext(this.handler).onFailure();
    }

    @Override
    public void onMessage(int i, String str) {
        FarmAuthenticationHandler.getAuthContext(this.handler).onError(str);
    }
}
