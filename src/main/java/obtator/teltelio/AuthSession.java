/*
 * Contract for one authentication session, which exposes its token type, timeout tracker, login
 * user and auth info. It processes server challenges, reports token, encryption and authentication
 * status, and is told when authentication completes or must reset.
 */
package obtator.teltelio;

import java.io.IOException;

import ixnorel.nauth.AuthInfo;
import obtator.jclient.login.LoginUser;

public interface AuthSession
{
    TokenType getTokenType();
    TimeoutTracker getTimeoutTracker();
    LoginUser getLoginSession();
    
    void processChallenge( byte[] challenge) throws IOException;
    boolean isTokenRequired();
    boolean isEncrypted();
    boolean isAuthenticated();

    AuthInfo getAuthInfo();
    void onAuthenticationCompleted();
    void reset();
}
