package obtator.jclient.login;

import java.io.File;

import obtator.jconnection.ServerInfo;

/**
 * One entry of the host list given to the launcher: "host:port" or a jts dir, or both as
 * "host:port@dir".
 */
public class ServerHost {
    private final ServerInfo m_server;
    private final String m_directory;

    public ServerHost(ServerInfo server, String directory) {
        m_server = server;
        m_directory = directory;
    }

    /**
     * The server, null for an entry that names a dir only.
     */
    public ServerInfo getServer() {
        return m_server;
    }

    /**
     * The jts dir of the entry: the one it names, else the folder the program started from.
     */
    public String getDirectory() {
        return m_directory != null ? m_directory : new File(System.getProperty("user.dir")).getAbsolutePath();
    }
}
