package feature.company.fundamentals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import feature.company.fundamentals.data.insiderinst.InsiderInstitutionData;
import feature.company.fundamentals.types.FundamentalsType;

import jclient.AppContext;
import jclient.ContractKey;

import jfix.FixMessage;
import jfix.FixRequest;

import jutils.ArString;
import jutils.MessageListener;

/**
 * Asks the server for a fundamentals report of a contract (kind 171: 6556 the request id, 6008
 * the contract id, 6590 the code of the report type) and hands the answer to the listener that
 * subscribed: the report's text in 6591, one line a repeat, and for the ownership report the
 * holders, 6592 their number with 6593 the name, 6594 the kind and 6595 the shares of each; 58
 * tells why there is no report. A type that the user is not permitted is not asked for: the
 * listener hears the type's message.
 */
public class FundamentalsDataManager implements MessageListener<FixMessage> {
    static final int FUNDAMENTALS = 171;

    private final AppContext m_context;
    private final AtomicInteger m_nextId = new AtomicInteger();
    private final Map<String, Subscription> m_pending = new ConcurrentHashMap<String, Subscription>();

    public FundamentalsDataManager(AppContext context) {
        m_context = context;
        context.addMessageListener(this);
    }

    public void subscribe(ContractKey source, FundamentalsType type, FundamentalsListener listener) {
        if (type.isRestricted()) {
            listener.onMessageUpdate(source, type, type.getMessageText());
            return;
        }
        final String id = "F" + m_nextId.incrementAndGet();
        final int conid = source.getConid();
        final int code = type.getCode();
        m_pending.put(id, new Subscription(source, type, listener));
        boolean sent = m_context.send(new FixRequest() {
            @Override
            public void writeFields(StringBuffer sb) {
                appendField(sb, 6040, FUNDAMENTALS);
                appendField(sb, 6556, id);
                appendField(sb, 6008, conid);
                appendField(sb, 6590, code);
            }
        });
        if (!sent) {
            m_pending.remove(id);
            listener.onMessageUpdate(source, type, "Not connected");
        }
    }

    @Override
    public void onMessage(FixMessage message) {
        if (!String.valueOf(FUNDAMENTALS).equals(message.getFirst("6040"))) {
            return;
        }
        String id = message.getFirst("6556");
        Subscription subscription = id == null ? null : m_pending.remove(id);
        if (subscription == null) {
            return;
        }
        String error = message.getFirst("58");
        if (error != null) {
            subscription.m_listener.onMessageUpdate(subscription.m_source, subscription.m_type, error);
            return;
        }
        FundamentalsData data = new FundamentalsData(id);
        ArString lines = message.get("6591");
        StringBuilder report = new StringBuilder();
        for (int i = 0; lines != null && i < lines.size(); i++) {
            report.append(lines.get(i)).append('\n');
        }
        subscription.m_type.setValue(data, report.toString());
        ArString names = message.get("6593");
        if (subscription.m_type == FundamentalsType.OWNERSHIP && names != null) {
            ArString kinds = message.get("6594");
            ArString shares = message.get("6595");
            List<String[]> holders = new ArrayList<String[]>();
            for (int i = 0; i < names.size(); i++) {
                holders.add(new String[] { names.get(i), kinds != null && i < kinds.size() ? kinds.get(i) : "",
                        shares != null && i < shares.size() ? shares.get(i) : "" });
            }
            data.setHolderData(new InsiderInstitutionData(holders, id));
        }
        subscription.m_listener.onUpdate(subscription.m_source, subscription.m_type, data);
    }

    private static final class Subscription {
        final ContractKey m_source;
        final FundamentalsType m_type;
        final FundamentalsListener m_listener;

        Subscription(ContractKey source, FundamentalsType type, FundamentalsListener listener) {
            m_source = source;
            m_type = type;
            m_listener = listener;
        }
    }
}
