package obtator.jclient.login;

import obtator.teltelio.AuthMode;

/**
 * The user name and password typed into the login window.
 */
public class Credentials extends LoginUser {

    public Credentials(String userName, String password) {
        super(userName, password);
    }

    public Credentials(LoginUser user) {
        super(user);
    }

    /** The user name as it was typed. */
    public String getUser() {
        return getUserName();
    }

    /**
     * The password to log in with again in the mode that the session authenticated in. Both modes
     * take the password whole, as it was typed.
     */
    public String getPassword(AuthMode mode) {
        return getPasswordForLogin(true);
    }

    /**
     * Lower case without surrounding blanks; "" for none.
     */
    public static String normalizeUserName(String userName) {
        return userName == null ? "" : userName.trim().toLowerCase();
    }

    /**
     * Demo users may not keep their settings on the server.
     */
    public static boolean isRestrictedUser(String userName) {
        return isDemoName(normalizeUserName(userName));
    }
}
