package feature.pb.data.order;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jclient.Quote;

/**
 * An order of a rebalance together with the messages that checking it gave: errors first, then
 * warnings.
 */
public class OrderItem {
    private final Quote m_quote;
    private final List<OrderMessage> m_messages;

    public OrderItem(Quote quote, OrderMessage... messages) {
        this(quote, Arrays.asList(messages));
    }

    public OrderItem(Quote quote, List<OrderMessage> messages) {
        m_quote = quote;
        m_messages = Collections.unmodifiableList(new ArrayList<OrderMessage>(messages));
    }

    public Quote getQuote() {
        return m_quote;
    }

    public Quote getOrder() {
        return m_quote;
    }

    public List<OrderMessage> getMessages() {
        return m_messages;
    }

    public List<OrderMessage> getPrimaryMessages() {
        return getMessages(OrderMessage.Type.ERROR);
    }

    public List<OrderMessage> getSecondaryMessages() {
        return getMessages(OrderMessage.Type.WARNING);
    }

    private List<OrderMessage> getMessages(OrderMessage.Type type) {
        List<OrderMessage> found = new ArrayList<OrderMessage>();
        for (OrderMessage message : m_messages) {
            if (message.getType() == type) {
                found.add(message);
            }
        }
        return found;
    }

    /**
     * True while the order has not been sent or is not yet done.
     */
    public boolean isPending() {
        return !m_quote.isDone();
    }
}
