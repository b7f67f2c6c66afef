/*
 * Reports connection, login and read-only flags, and gets or sets the user name.
 */
package obtator.jclient;

public interface AccountState {
    boolean isConnected();

    boolean isLoggedIn();

    boolean isReadOnly();

    String getUserName();

    void setUserName(String userName);
}
