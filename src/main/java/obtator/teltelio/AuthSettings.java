package obtator.teltelio;

/**
 * What an authentication carries besides the password: a token, when one is used.
 */
public interface AuthSettings {
    String getToken();
}
