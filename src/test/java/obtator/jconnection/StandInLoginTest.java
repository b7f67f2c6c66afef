package obtator.jconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import obtator.belvalio.JtsSettings;
import obtator.belvalio.SettingsStore;
import obtator.i18n.LanguageBundles;
import obtator.jclient.LoginController;
import obtator.jclient.LoginPanelView;
import obtator.jclient.login.LaunchLoginSession;
import obtator.jclient.login.LoginHelper;
import obtator.jclient.login.LoginUser;
import obtator.jfix.FixSession;
import obtator.trader.common.url.MiscUrlsChecker;
import obtator.trader.common.url.MiscUrlsConnection;
import obtator.trader.common.url.ServerRegion;
import obtator.trader.common.url.ServerSelector;
import obtator.trader.common.url.UrlRegistry;
import standin.StandInServer;
import standin.StandInSettings;

/**
 * The client's login (JTSAuthConnection and its NS exchange, then the FIX logon) against the
 * stand-in server on a free port of this machine.
 */
public class StandInLoginTest {
    private static StandInSettings s_settings;
    private static int s_port;

    @BeforeClass
    public static void startServer() throws Exception {
        s_settings = StandInSettings.load(new File(StandInServer.DEFAULT_SETTINGS));
        StandInServer server = new StandInServer(s_settings);
        s_port = server.bind(0);
        Thread thread = new Thread(server::acceptLoop, "StandInServer");
        thread.setDaemon(true);
        thread.start();
    }

    /** Logs the user in; returns "ok" once logged in, else the message that the client shows. */
    private static String login(String user, String password) throws InterruptedException {
        return login(user, password, 1);
    }

    /** Logs in the given number of times over one connection, the later ones while it is connected. */
    private static String login(String user, String password, int times) throws InterruptedException {
        BlockingQueue<String> outcome = new LinkedBlockingQueue<String>();
        LoginUser loginUser = new LoginUser(user, password);
        // the login window's part, without a window: it tells when the login went through
        LoginPanelView view = (LoginPanelView) Proxy.newProxyInstance(LoginPanelView.class.getClassLoader(),
                new Class<?>[] {LoginPanelView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onLoginSuccess")) {
                        outcome.add("ok");
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        LoginController controller = new LoginController(view, null, loginUser) {
            @Override
            public void showMessage(String message, Integer code) {
                outcome.add(message);
            }

            @Override
            public void close() {
            }
        };
        JTSAuthConnection connection = new JTSAuthConnection(new ServerInfo(s_settings.getHost(), s_port), controller,
                loginUser);
        String result = "ok";
        for (int i = 0; i < times && "ok".equals(result); i++) {
            controller.login(connection);
            result = outcome.poll(20, TimeUnit.SECONDS);
            assertNotNull("no outcome of the login", result);
        }
        if ("ok".equals(result)) {
            connection.disconnect(connection.getSessionId(), DisconnectReason.DISCONNECT_BY_DESIGN);
        } else {
            assertFalse(connection.isConnecting());
        }
        return result;
    }

    @Test
    public void logsInAndStartsTheFixSession() throws Exception {
        assertEquals("ok", login("trader1", "standin1"));
        assertEquals("U100001", FixSession.getAccountId());
        assertNotNull(FixSession.getSessionKey());

        // a password longer than 8 characters is sent cut to 8, as LoginUser cuts it
        assertEquals("ok", login("trader2", "longpassword2"));
        assertEquals("U100002", FixSession.getAccountId());
    }

    @Test
    public void logsInAgainOverAConnectedConnection() throws Exception {
        assertEquals("ok", login("trader1", "standin1", 2));
    }

    @Test
    public void refusesAWrongPassword() throws Exception {
        assertEquals(LanguageBundles.getString("BadUsername"), login("trader1", "wrong"));
    }

    @Test
    public void checksTheServerThroughItsMiscUrls() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        MiscUrlsChecker.reset();
        MiscUrlsConnection connection = new MiscUrlsConnection(new ServerInfo(s_settings.getHost(), s_port));
        MiscUrlsChecker.check(done::countDown, connection, null);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(MiscUrlsChecker.isReachable());
        assertEquals("https://standin.example/support", UrlRegistry.get("contact_support", null));
    }

    /** Settings stored by a start that ended before any login name no last server: the launch's is used. */
    @Test
    public void storedSettingsWithoutALoginLogOnToTheLaunchsServer() throws Exception {
        File ini = File.createTempFile("jts", ".ini");
        ini.deleteOnExit();
        Files.write(ini.toPath(), "[Logon]\nSteps=60\n".getBytes("US-ASCII"));
        SettingsStore settings = new SettingsStore();
        assertFalse(settings.loadFile(ini.getPath()));
        LaunchLoginSession session = new LaunchLoginSession();
        session.setConnection(new ServerInfo(s_settings.getHost(), s_port));
        LoginHelper.initContext(session, false, settings, new Properties());
        assertTrue(session.getLogonConfig().isValid());
    }

    /** The server region saved in the jts dir's settings is the one a later start logs on to. */
    @Test
    public void aSavedServerRegionIsRestored() throws Exception {
        String baseDir = JtsSettings.getBaseDir();
        JtsSettings.setBaseDir(Files.createTempDirectory("jts").toString());
        try {
            new ServerSelector().persistSelected(ServerRegion.HK_REGION);
            assertEquals(ServerRegion.HK_REGION, new ServerSelector().getCurrentServer());
        } finally {
            JtsSettings.setBaseDir(baseDir);
        }
    }

    /** The login's settings written to a full disk are not reported as saved. */
    @Test
    public void aSettingsFileOnAFullDiskIsNotReportedAsSaved() {
        SettingsStore settings = new SettingsStore();
        settings.setString("Logon", "LastUser", "trader1");
        assertFalse(settings.saveFile("/dev/full"));
    }
}
