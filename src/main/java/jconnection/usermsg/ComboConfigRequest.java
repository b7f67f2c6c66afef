package jconnection.usermsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

import feature.combo.ComboConfigResponse;

import jclient.AppContext;

import jfix.ExchangeComboRules;
import jfix.FixMessage;
import jfix.FixRequest;

import jutils.MessageListener;

/**
 * Asks the server for the combo rules of exchanges (kind 160, the exchanges in tag 207 separated
 * by ';'). The answer gives the rules in tag 6590 in the form of the logon message, entries
 * "EXCHANGE/MARKET_RULE/ALLOWED_TYPES" separated by ';'; it goes on the event thread to the
 * handler that the session registered as "ComboConfigMgr".
 */
public final class ComboConfigRequest extends FixRequest {
    static final int COMBO_CONFIG = 160;
    static final String HANDLER_NAME = "ComboConfigMgr";
    private static final ResponseListener LISTENER = new ResponseListener();

    private final String m_exchanges;

    private ComboConfigRequest(List<String> exchanges) {
        m_exchanges = String.join(";", exchanges);
    }

    public static void send(String exchange) {
        send(Collections.singletonList(exchange));
    }

    public static void send(List<String> exchanges) {
        AppContext context = AppContext.getInstance();
        LISTENER.listen(context);
        context.send(new ComboConfigRequest(exchanges));
    }

    @Override
    public void writeFields(StringBuffer sb) {
        appendField(sb, 6040, COMBO_CONFIG);
        appendField(sb, 207, m_exchanges);
    }

    /** The rules of each entry, ready; an entry without its exchange is left out. */
    static List<ExchangeComboRules> parseRules(String text) {
        List<ExchangeComboRules> rules = new ArrayList<ExchangeComboRules>();
        StringTokenizer entries = new StringTokenizer(text, ";");
        while (entries.hasMoreTokens()) {
            StringTokenizer fields = new StringTokenizer(entries.nextToken(), "/");
            if (!fields.hasMoreTokens()) {
                continue;
            }
            ExchangeComboRules entry = new ExchangeComboRules(fields.nextToken());
            if (fields.hasMoreTokens()) {
                entry.setMarketRule(fields.nextToken());
            }
            if (fields.hasMoreTokens()) {
                entry.setAllowOrders(fields.nextToken());
            }
            entry.setReady(true);
            entry.setLastUpdated(System.currentTimeMillis());
            rules.add(entry);
        }
        return rules;
    }

    /** Takes the answers to the requests. */
    public interface ResponseHandler {
        void onConfigResponse(ComboConfigResponse response);
    }

    private static class ResponseListener implements MessageListener<FixMessage> {
        private AppContext m_context;

        synchronized void listen(AppContext context) {
            if (m_context != context) {
                m_context = context;
                context.addMessageListener(this);
            }
        }

        @Override
        public void onMessage(FixMessage message) {
            if (!String.valueOf(COMBO_CONFIG).equals(message.getFirst("6040"))) {
                return;
            }
            String text = message.getFirst("6590");
            final ComboConfigResponse response = new ComboConfigResponse(text != null,
                    text == null ? Collections.<ExchangeComboRules>emptyList() : parseRules(text));
            final Object handler = m_context.getServices().lookup(HANDLER_NAME);
            if (handler instanceof ResponseHandler) {
                SwingUtilities.invokeLater(() -> ((ResponseHandler) handler).onConfigResponse(response));
            }
        }
    }
}
