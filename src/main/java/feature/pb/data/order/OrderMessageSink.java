/*
 * Receives zero or more order messages for one quote.
 */
package feature.pb.data.order;

import jclient.Quote;

public interface OrderMessageSink {

    void sendMessages(Quote quote, OrderMessage... messages);

}
