package cybezo;

import feature.mdbuttons.MarketDataListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientServices;

import jfix.FixMessage;

import jutils.Callback;
import jutils.ErrorLog;

import solleza.delayed.DelayedNotifier;
import solleza.delayed.DelayedQueryHandler;
import solleza.delayed.DelayedRequest;
import solleza.xml.Query;
import solleza.xml.QueryError;

/**
 * Sends the historical data queries that waited until it was known whether their data is delayed.
 * The queries still unanswered are kept by request id; when the settings reset they are dropped
 * and the requests' listeners send them again. The user is told of delayed data by the notifier.
 */
public class DelayedQueryManager {
    /** The tag of the server's error text in a reply. */
    private static final String ERROR_TAG = "58";

    private final Map<String, DelayedRequest> m_cache = new ConcurrentHashMap<String, DelayedRequest>();
    private final Set<MarketDataListener> m_listeners = new CopyOnWriteArraySet<MarketDataListener>();
    private final DelayedQueryFormatter m_formatter = new DelayedQueryFormatter();
    private final DelayedNotifier m_notifier;

    public DelayedQueryManager(DelayedNotifier notifier) {
        m_notifier = notifier;
    }

    /** The requests sent and not answered yet, by request id. */
    static Map<String, DelayedRequest> getCache(DelayedQueryManager owner) {
        return owner.m_cache;
    }

    /** The listeners of the requests sent, told when the market data settings change. */
    static Set<MarketDataListener> getListeners(DelayedQueryManager owner) {
        return owner.m_listeners;
    }

    static DelayedNotifier getNotifier(DelayedQueryManager owner) {
        return owner.m_notifier;
    }

    static DelayedQueryFormatter getFormatter(DelayedQueryManager owner) {
        return owner.m_formatter;
    }

    /** Sends the request later on the event thread. */
    static void scheduleRequest(DelayedQueryManager owner, DelayedRequest request) {
        SwingUtilities.invokeLater(new FinishTask(owner, request));
    }

    /**
     * Sends the query of the request; its handler gets the reply, with the server's error if there
     * is one. A reply to a request dropped by a reset is ignored.
     */
    static void sendRequest(final DelayedQueryManager owner, final DelayedRequest request) {
        final Query query = request.getQuery();
        final DelayedQueryHandler handler = request.getHandler();
        final String id = query.requestId();
        if (handler.getListener() != null) {
            owner.m_listeners.add(handler.getListener());
        }
        owner.m_cache.put(id, request);
        AppContext context = AppContext.getInstance();
        final ClientServices registry = context.getQueryRegistry();
        registry.register(id, new Callback<FixMessage>() {
            @Override
            public void onEvent(FixMessage reply) {
                registry.unregister(id);
                if (owner.m_cache.remove(id) != null) {
                    String text = reply.getFirst(ERROR_TAG);
                    handler.onQueryResult(query, text == null ? null : new QueryError(0, text));
                }
            }
        });
        if (!context.sendQuery(query, null)) {
            registry.unregister(id);
            owner.m_cache.remove(id);
            handler.onQueryResult(query, new QueryError(0, "not connected"));
        }
    }

    /** Writes the message about delayed data to the log. */
    void showMessage(String text) {
        ErrorLog.info(text);
    }
}
