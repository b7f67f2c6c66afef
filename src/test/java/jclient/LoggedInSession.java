package jclient;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import belvalio.Settings;
import obtator.feature.configure.language.LanguageSupport;
import obtator.jclient.LoginController;
import obtator.jclient.LoginPanelView;
import obtator.jclient.login.LoginUser;
import obtator.jconnection.JTSAuthConnection;
import obtator.jconnection.ServerInfo;
import standin.StandInServer;
import standin.StandInSettings;

/**
 * The session after the login, as the start class joins them: the language is loaded, the stand-in
 * server runs on a free port of this machine, the client's login classes log trader1 in, and the
 * application context takes over the login's connection and the session's settings.
 */
final class LoggedInSession {
    private static AppContext s_context;

    private LoggedInSession() {
    }

    static synchronized AppContext start() throws Exception {
        if (s_context != null) {
            return s_context;
        }
        LanguageSupport.load();
        StandInSettings settings = StandInSettings.load(new File(StandInServer.DEFAULT_SETTINGS));
        StandInServer server = new StandInServer(settings);
        int port = server.bind(0);
        Thread thread = new Thread(server::acceptLoop, "StandInServer");
        thread.setDaemon(true);
        thread.start();

        BlockingQueue<String> outcome = new LinkedBlockingQueue<String>();
        LoginUser user = new LoginUser("trader1", "standin1");
        LoginPanelView view = (LoginPanelView) Proxy.newProxyInstance(LoginPanelView.class.getClassLoader(),
                new Class<?>[] {LoginPanelView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onLoginSuccess")) {
                        outcome.add("ok");
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        LoginController controller = new LoginController(view, null, user) {
            @Override
            public void showMessage(String message, Integer code) {
                outcome.add(message);
            }

            @Override
            public void close() {
            }
        };
        JTSAuthConnection connection = new JTSAuthConnection(new ServerInfo(settings.getHost(), port), controller, user);
        controller.login(connection);
        String result = outcome.poll(20, TimeUnit.SECONDS);
        if (!"ok".equals(result)) {
            throw new IllegalStateException("login failed: " + result);
        }
        AppContext context = AppContext.getInstance();
        context.setServerConnection(connection);
        context.setSettings(new Settings());
        s_context = context;
        return context;
    }

    /** Waits for the next answer that a callback queued. */
    static <T> T next(BlockingQueue<T> answers) throws InterruptedException {
        T answer = answers.poll(20, TimeUnit.SECONDS);
        if (answer == null) {
            throw new AssertionError("no answer from the server");
        }
        return answer;
    }
}
