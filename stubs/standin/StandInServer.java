/*
 * Stand-in for the trading server, which can't be had here: a small program on this machine that
 * the client logs into. It speaks the client's protocol (the NS login frames of obtator/teltelio,
 * then FIX tag=value messages on the same socket) and answers from its own settings file (users,
 * passwords, accounts) and data files (instruments, prices, daily history). It grants no paid
 * subscription or licence.
 *
 * Start (from the project folder):
 *   mvn -q compile exec:exec -Dmain.class=standin.StandInServer
 * or with java directly: java -cp target/classes standin.StandInServer [settings file] [port]
 * The settings file defaults to stubs/standin/standin.properties; the port to its "port" entry.
 * Its "pscan.port" entry starts the price scan server (PriceScanServer) on that port too.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Accepts client connections on the configured local address and runs one ClientSession per
 * connection. All sessions share the market data and the accounts, so an order filled in one
 * session shows in the positions, prices and account values of every other.
 */
public class StandInServer {
    public static final String DEFAULT_SETTINGS = "stubs/standin/standin.properties";

    private final StandInSettings m_settings;
    private final MarketData m_marketData;
    private final Accounts m_accounts;
    private final NewsData m_news;
    private final AtomicInteger m_sessionCounter = new AtomicInteger();
    private ServerSocket m_serverSocket;

    public StandInServer(StandInSettings settings) throws IOException {
        m_settings = settings;
        m_marketData = MarketData.load(settings.getInstrumentsFile(), settings.getHistoryFile());
        m_marketData.setInterestRate(settings.getInterestRate());
        m_accounts = new Accounts(settings, m_marketData);
        m_news = NewsData.load(settings.getNewsSourcesFile(), settings.getNewsTopicsFile());
    }

    public StandInSettings getSettings() {
        return m_settings;
    }

    public MarketData getMarketData() {
        return m_marketData;
    }

    public Accounts getAccounts() {
        return m_accounts;
    }

    public NewsData getNews() {
        return m_news;
    }

    /**
     * Binds the listening socket; a port of 0 picks a free one. Returns the port bound.
     */
    public synchronized int bind(int port) throws IOException {
        m_serverSocket = new ServerSocket(port, 50, InetAddress.getByName(m_settings.getHost()));
        return m_serverSocket.getLocalPort();
    }

    public void acceptLoop() {
        log("listening on " + m_serverSocket.getInetAddress().getHostAddress() + ":"
                + m_serverSocket.getLocalPort());
        while (!m_serverSocket.isClosed()) {
            try {
                Socket socket = m_serverSocket.accept();
                ClientSession session = new ClientSession(this, socket, m_sessionCounter.incrementAndGet());
                session.start();
            } catch (IOException e) {
                if (!m_serverSocket.isClosed()) {
                    log("accept failed: " + e);
                }
            }
        }
    }

    static void log(String text) {
        System.out.println("[standin] " + text);
    }

    public static void main(String[] args) throws IOException {
        File settingsFile = new File(args.length > 0 ? args[0] : DEFAULT_SETTINGS);
        StandInSettings settings = StandInSettings.load(settingsFile);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : settings.getPort();
        StandInServer server = new StandInServer(settings);
        server.bind(port);
        if (settings.getPriceScanPort() > 0) {
            new PriceScanServer(server.getMarketData(), settings.getInterestRate()).start(settings.getHost(),
                    settings.getPriceScanPort());
        }
        server.acceptLoop();
    }
}
