package jclient;

import java.util.Observable;
import java.util.Observer;

import jclient.login.LoginObserver;
import obtator.jclient.login.JtsLauncher;
import obtator.jclient.login.LaunchContext;
import java.util.concurrent.atomic.AtomicInteger;
import obtator.jclient.login.Credentials;
import obtator.jclient.readonly.ReadOnlyContext;
import obtator.jclient.readonly.ReadOnlyManager;

/**
 * The session's connection to the server as the client sees it: its id, whether it is connected
 * and ready, its status text and what the server supports. Observers are told of each change.
 */
public class Connection extends Observable {
    private static final AtomicInteger s_nextId = new AtomicInteger();

    private final int m_id = s_nextId.getAndIncrement();
    private volatile boolean m_connected;
    private volatile boolean m_ready;
    private volatile boolean m_feedStarted;
    private volatile boolean m_released;
    private volatile boolean m_postExpirationMargin;
    private volatile String m_statusText = "Disconnected";

    public int getId() {
        return m_released ? -1 : m_id;
    }

    /** Marks a connection handle as given back; a released handle has the id -1. */
    public static void release(Connection connection) {
        if (connection != null) {
            connection.m_released = true;
        }
    }

    public boolean isConnected() {
        return m_connected;
    }

    public boolean isReady() {
        return m_connected && m_ready;
    }

    public boolean isActive() {
        return isReady() && m_feedStarted;
    }

    public String getStatusText() {
        return m_statusText;
    }

    public boolean supportsPostExpirationMargin() {
        return m_postExpirationMargin;
    }

    /** Records a new connection state and tells the observers. */
    public void setState(boolean connected, boolean ready, String statusText) {
        m_connected = connected;
        m_ready = ready;
        m_statusText = statusText;
        if (!connected) {
            m_feedStarted = false;
        }
        setChanged();
        notifyObservers(statusText);
    }

    /** Starts the market data feed once the connection is ready. */
    public void startFeed() {
        if (isReady()) {
            m_feedStarted = true;
            setChanged();
            notifyObservers(m_statusText);
        }
    }

    /** Stops the feed; it starts again with the next {@link #startFeed()}. */
    public void reset() {
        m_feedStarted = false;
        setChanged();
        notifyObservers(m_statusText);
    }

    public void addObserver(LoginObserver observer) {
        super.addObserver(observer);
    }

    public void removeObserver(LoginObserver observer) {
        deleteObserver(observer);
    }

    /** The listener is told of each change of the session's connection. */
    public void addListener(Observer listener) {
        super.addObserver(listener);
    }

    /** The parameters that the program was launched with. */
    public Parameters getParameters() {
        return new Parameters();
    }

    /** The launch parameters: the product and the start parameter of the command line. */
    public static class Parameters {
        /** The name of the product that runs. */
        public String product() {
            return AppContext.getInstance().getAppName();
        }

        /** The first command-line parameter (hosts and settings directory), for a restart. */
        public String startParam() {
            LaunchContext launch = JtsLauncher.getContext();
            return launch != null && launch.getProperties() != null ? launch.getProperties().getProperty("param1") : null;
        }
    }

    /** Looks the contracts of the connection up; the services of the session do. */
    public ClientServices getContractManager() {
        return AppContext.getInstance().getServices();
    }

    /** The credentials that the session logged in with; null before a login. */
    public Credentials getCredentials() {
        ReadOnlyContext login = ReadOnlyManager.getInstance().getContext();
        return login != null ? new Credentials(login.getLoginUser()) : null;
    }
}
