package feature.fyi.lib.communication;

import feature.fyi.lib.json.AbstractJsonMessage;
import feature.fyi.lib.json.RequestFailure;

/**
 * The connection that FYI messages go out on, told of the replies that come back.
 *
 * @param <T> the id of a request
 */
public interface MessageChannel<T> {

    boolean isActive();

    void send(AbstractJsonMessage message);

    void onFailure(RequestFailure<T> failure);

    /** A reply that came as text rather than JSON. */
    void onText(T requestId, String body);
}
