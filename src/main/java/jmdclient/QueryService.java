package jmdclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import feature.mutualfundcomparison.ComparisonMetrics;
import feature.mutualfundcomparison.FundQuoteResult;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import jfix.FixMessage;
import jfix.FixRequest;

import jutils.ArString;
import jutils.MessageListener;

/**
 * The quote queries of the server about a contract (kind 152, the query text in 6568, such as
 * "v:6|c:42|" for the fund comparison of conid 42). The answer holds the fund's price (44), the
 * conids of its direct, ETF and hybrid comparisons (6571, 6572, 6573, the fund first), their texts
 * (6574, 6575) and an error (58). It is kept in the contract's quote record and reaches the
 * listener of the query.
 */
public class QueryService {
    static final int QUOTE_QUERY = 152;

    private static final AtomicInteger s_nextId = new AtomicInteger(1);
    private static final Map<String, QueryService> s_pending = new ConcurrentHashMap<String, QueryService>();
    private static final Map<String, QueryListener> s_listeners = new ConcurrentHashMap<String, QueryListener>();
    private static MessageListener<FixMessage> s_answers;

    private final MarketDataContract m_contract;

    public QueryService(MarketDataContract contract) {
        m_contract = contract;
    }

    /** Sends the query; its answers go to the listener until it unsubscribes. */
    public void subscribe(final String query, QueryListener listener) {
        AppContext context = AppContext.getInstance();
        listenToAnswers(context);
        final String id = "Q" + s_nextId.getAndIncrement();
        s_pending.put(id, this);
        s_listeners.put(id, listener);
        context.send(new FixRequest() {
            @Override
            public void writeFields(StringBuffer sb) {
                appendField(sb, 6040, QUOTE_QUERY);
                appendField(sb, 6556, id);
                appendField(sb, 6568, query);
            }
        });
    }

    public void unsubscribe(QueryListener listener) {
        s_listeners.entrySet().removeIf(e -> {
            boolean gone = e.getValue() == listener;
            if (gone) {
                s_pending.remove(e.getKey());
            }
            return gone;
        });
    }

    private static synchronized void listenToAnswers(AppContext context) {
        if (s_answers == null) {
            s_answers = QueryService::onAnswer;
            context.addMessageListener(s_answers);
        }
    }

    private static void onAnswer(FixMessage message) {
        if (!String.valueOf(QUOTE_QUERY).equals(message.getFirst("6040"))) {
            return;
        }
        String id = message.getFirst("6556");
        QueryService service = id == null ? null : s_pending.get(id);
        QueryListener listener = id == null ? null : s_listeners.get(id);
        if (service == null || listener == null) {
            return;
        }
        FundQuoteResult result = parse(message);
        if (!result.hasError()) {
            service.m_contract.getSnapshots().get(KeepAlivePreference.CACHE_IS_OK).getRecord().setQuoteResult(result);
        }
        listener.onQuoteResult(result);
    }

    private static FundQuoteResult parse(FixMessage message) {
        String price = message.getFirst("44");
        return new FundQuoteResult(price == null ? Double.MAX_VALUE : Double.parseDouble(price),
                metrics(message.get("6571")), metrics(message.get("6572")), metrics(message.get("6573")),
                message.getFirst("6574"), message.getFirst("6575"), message.getFirst("58"));
    }

    private static ComparisonMetrics metrics(ArString conids) {
        int n = conids == null ? 0 : conids.size();
        int[] ids = new int[n];
        for (int i = 0; i < n; i++) {
            ids[i] = Integer.parseInt(conids.get(i));
        }
        return new ComparisonMetrics(ids);
    }
}
