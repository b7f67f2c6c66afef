package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import feature.probabilitylab.model.PdfTickHandler;
import feature.probabilitylab.model.TickData;

import jfix.FixMessage;
import jfix.FixRequest;

import jutils.ArString;
import jutils.MessageListener;

/**
 * The density service of the server: a query "conid yyyymmdd" asks for the distribution of the
 * underlying's price at the expiry that its option prices imply (kind 150); each answer goes to
 * the handler of the query as strikes with their probabilities. A strategy query (kind 151, the
 * query text in 6568) asks for the strategy that gains most under the density that the user
 * expects; its answer goes to the listener of the query once.
 */
public class PdfService implements MessageListener<FixMessage> {
    static final int IMPLIED_DISTRIBUTION = 150;
    static final int STRATEGY = 151;

    private final AppContext m_context;
    private final AtomicInteger m_nextId = new AtomicInteger(1);
    private final Map<String, PdfTickHandler> m_handlers = new ConcurrentHashMap<String, PdfTickHandler>();
    private final Map<String, MessageListener<FixMessage>> m_strategyListeners = new ConcurrentHashMap<String, MessageListener<FixMessage>>();

    PdfService(AppContext context) {
        m_context = context;
        context.addMessageListener(this);
    }

    public void subscribePdf(String query, PdfTickHandler handler) {
        String[] parts = query.trim().split(" ");
        final String id = "P" + m_nextId.getAndIncrement();
        final String conid = parts[0];
        final String expiry = parts.length > 1 ? parts[1] : "";
        m_handlers.put(id, handler);
        m_context.send(new FixRequest() {
            @Override
            public void writeFields(StringBuffer sb) {
                appendField(sb, 6040, IMPLIED_DISTRIBUTION);
                appendField(sb, 6556, id);
                appendField(sb, 6008, conid);
                appendField(sb, 200, expiry);
            }
        });
    }

    public void unsubscribePdf(PdfTickHandler handler) {
        m_handlers.values().removeIf(h -> h == handler);
    }

    /** Sends the strategy query; the listener gets its answer. */
    public void requestStrategy(final String query, MessageListener<FixMessage> listener) {
        final String id = "S" + m_nextId.getAndIncrement();
        m_strategyListeners.put(id, listener);
        m_context.send(new FixRequest() {
            @Override
            public void writeFields(StringBuffer sb) {
                appendField(sb, 6040, STRATEGY);
                appendField(sb, 6556, id);
                appendField(sb, 6568, query);
            }
        });
    }

    /** The listener's query, if not answered yet, is answered to no one. */
    public void cancelStrategy(MessageListener<FixMessage> listener) {
        m_strategyListeners.values().removeIf(l -> l == listener);
    }

    @Override
    public void onMessage(FixMessage message) {
        if (String.valueOf(STRATEGY).equals(message.getFirst("6040"))) {
            MessageListener<FixMessage> listener = m_strategyListeners.remove(message.getFirst("6556"));
            if (listener != null) {
                listener.onMessage(message);
            }
            return;
        }
        if (!String.valueOf(IMPLIED_DISTRIBUTION).equals(message.getFirst("6040"))) {
            return;
        }
        PdfTickHandler handler = m_handlers.get(message.getFirst("6556"));
        if (handler == null) {
            return;
        }
        ArString strikes = message.get("202");
        ArString probabilities = message.get("6566");
        int n = strikes == null || probabilities == null ? 0 : Math.min(strikes.size(), probabilities.size());
        double[] k = new double[n];
        double[] p = new double[n];
        for (int i = 0; i < n; i++) {
            k[i] = Double.parseDouble(strikes.get(i));
            p[i] = Double.parseDouble(probabilities.get(i));
        }
        int error = message.contains("6567") ? message.getInt("6567") : 0;
        handler.onTick(new TickData(k, p, error));
    }
}
