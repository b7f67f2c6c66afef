package feature.secdeffarm.json;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import feature.fyi.lib.communication.MessageChannel;
import feature.fyi.lib.json.RequestFailure;
import feature.fyi.lib.model.ConnectionObserver;

import jclient.AppContext;

import jutils.ErrorLog;

import org.json.JSONObject;

import trader.common.factory.FactoryBean;

/**
 * The JSON connection to the security definition farm. Requests go out as FIX envelopes through
 * the session; each reply is matched by its request id with the callback that waits for it.
 */
public class SecDefFarmConnection implements FactoryBean {

    /** Debug switch of the connection's message flows; stays false. */
    public static boolean debugEnabled;

    private static final String OK = "OK";

    private static final SecDefFarmConnection INSTANCE = new SecDefFarmConnection();

    private final Set<ConnectionObserver> m_listeners = new CopyOnWriteArraySet<>();
    private final Map<String, SecDefFarmCallback> m_pending = new HashMap<>();
    private final AtomicBoolean m_disconnected = new AtomicBoolean();
    private final AtomicBoolean m_reconnect = new AtomicBoolean();
    private final MessageChannel<String> m_channel = new SecDefFarmChannel(this);
    private ResponseDispatcher m_dispatcher;

    private SecDefFarmConnection() {
    }

    public static SecDefFarmConnection getInstance() {
        return INSTANCE;
    }

    /** The connection, as the bean that the factory configuration names. */
    public static FactoryBean getConnector() {
        return INSTANCE;
    }

    /** The session that sends the requests. */
    public AppContext getSession() {
        return AppContext.getInstance();
    }

    static Set<ConnectionObserver> getListeners(SecDefFarmConnection connection) {
        return connection.m_listeners;
    }

    static AtomicBoolean disconnectFlag(SecDefFarmConnection connection) {
        return connection.m_disconnected;
    }

    static AtomicBoolean reconnectFlag(SecDefFarmConnection connection) {
        return connection.m_reconnect;
    }

    static MessageChannel<String> getChannel(SecDefFarmConnection connection) {
        return connection.m_channel;
    }

    static ResponseDispatcher getDispatcher(SecDefFarmConnection connection) {
        return connection.m_dispatcher;
    }

    static Map<String, SecDefFarmCallback> getPendingMap(SecDefFarmConnection connection) {
        return connection.m_pending;
    }

    /**
     * Hands the reply text to the callback of its request: an OK, a JSON object, or any other
     * text as it is. A callback that is not persistent is dropped after its reply.
     */
    static void handleRawText(SecDefFarmConnection connection, String body, String requestId) {
        SecDefFarmCallback callback;
        synchronized (connection.m_pending) {
            callback = connection.m_pending.get(requestId);
            if (callback != null && !callback.isPersistent()) {
                connection.m_pending.remove(requestId);
            }
        }
        if (callback == null) {
            ErrorLog.warn("SECDEFF reply without request: " + requestId);
            return;
        }
        if (OK.equals(body)) {
            callback.onOK();
            return;
        }
        JSONObject response;
        try {
            response = new JSONObject(body);
        } catch (org.json.JSONException ex) {
            callback.onRawText(body);
            return;
        }
        callback.onResponse(response);
    }

    /** Drops the callback of the failed request. */
    static void handleFailure(SecDefFarmConnection connection, RequestFailure<String> failure) {
        synchronized (connection.m_pending) {
            connection.m_pending.remove(failure.getRequest());
        }
        ErrorLog.warn("SECDEFF request failed: " + failure);
    }
}
