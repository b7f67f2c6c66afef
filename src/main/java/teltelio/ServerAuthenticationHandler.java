/*
 * Adapts the farm handler to one server-side client. It remembers the token used for logon and
 * lets the ISERVER side use a session token whenever its time to live is non-zero. Once a farm
 * message carrying a token arrives, it stops sending further auth queries but keeps handling
 * incoming messages.
 */
package teltelio;

import java.math.BigInteger;

import jutils.ErrorLog;

import obtator.teltelio.AuthenticationHandler;
import obtator.teltelio.ConnectionInfo;

public class ServerAuthenticationHandler extends FarmAuthenticationHandler {
    private final Integer clientId;
    private final ServerSimpleAuthenticationHandler$AuthSideContext sideContext;
    /**
     * Set true by onFarmMessage when a token arrives and never cleared in this class; while it is
     * true and guard is unset, sendQuery does nothing.
     */
    private boolean pendingAnswer = false;
    private String token = null;

    public Integer getClientId() {
        return this.clientId;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ServerAuthenticationHandler(AuthContext context, Integer clientId, AuthenticationHandler.AuthenticationType type,
            ServerSimpleAuthenticationHandler$AuthSideContext sideContext) {
        super(context, type);
        this.clientId = clientId;
        this.sideContext = sideContext;
    }

    @Override
    public void logonWithToken(int requestType, String token) {
        this.token = token;
        super.logonWithToken(requestType, token);
    }

    @Override
    protected boolean canUseSessionToken(BigInteger tokenHex, int count3) {
        boolean guarded = guard;
        if (!guarded && this.sideContext == ServerSimpleAuthenticationHandler$AuthSideContext.ISERVER) {
            return count3 != 0;
        }
        return super.canUseSessionToken(tokenHex, count3);
    }

    @Override
    protected void sendQuery(int clientId, ConnectionInfo connectionInfo) throws Exception {
        if (!guard && this.pendingAnswer) {
            return;
        }
        super.sendQuery(clientId, connectionInfo);
    }

    /**
     * pendingAnswer is set before the token logon, so the logon configures authState but any query
     * it reaches through sendQuery is skipped. An empty token skips the logon and only handles the
     * data.
     */
    public void onFarmMessage(int requestType, byte[] data, String msgToken) {
        if (guard) {
            return;
        }
        if (!ErrorLog.isEmpty(msgToken)) {
            this.pendingAnswer = true;
            logonWithToken(requestType, msgToken);
        }
        handleMessage(requestType, data);
    }
}
