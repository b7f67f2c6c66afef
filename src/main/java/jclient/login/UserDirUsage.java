package jclient.login;

/** What a user directory is used for; each use has its own folder under the user's directory. */
public enum UserDirUsage {
    SETTINGS("settings"),
    SESSION("session");

    private final String m_directoryName;

    UserDirUsage(String directoryName) {
        m_directoryName = directoryName;
    }

    public String getDirectoryName() {
        return m_directoryName;
    }
}
