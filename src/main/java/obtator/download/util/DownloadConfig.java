package obtator.download.util;

/**
 * The account that downloads from the code base are made with; both may be null for an open
 * site.
 */
public class DownloadConfig {
    private final String m_user;
    private final String m_password;

    public DownloadConfig(String user, String password) {
        m_user = user;
        m_password = password;
    }

    public String getUser() {
        return m_user;
    }

    public String getPassword() {
        return m_password;
    }
}
