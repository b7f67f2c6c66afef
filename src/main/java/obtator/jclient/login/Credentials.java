package obtator.jclient.login;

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
