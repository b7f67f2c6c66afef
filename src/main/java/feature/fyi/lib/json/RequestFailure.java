package feature.fyi.lib.json;

/**
 * A request that the connection could not deliver, with the reason.
 */
public class RequestFailure<T> {
    private final T m_request;
    private final String m_reason;

    public RequestFailure(T request, String reason) {
        m_request = request;
        m_reason = reason;
    }

    public T getRequest() {
        return m_request;
    }

    public String getReason() {
        return m_reason;
    }

    @Override
    public String toString() {
        return "RequestFailure [request=" + m_request + ", reason=" + m_reason + "]";
    }
}
