package obtator.jconnection;

import obtator.jclient.login.LoginUser;

/**
 * Hears about the user of a login: who logged in, and that the user ended the login.
 */
public interface LoginListener {
    void onLoginSession(LoginUser user);

    void onUserTerminateLogin();
}
