package feature.fyi.lib.model;

/**
 * One notification of the FYI service.
 */
public class NotificationModel {
    private final String m_key;
    private final String m_headline;
    private final String m_body;
    private final long m_time;
    private final boolean m_read;

    public NotificationModel(String key, String headline, String body, long time, boolean read) {
        m_key = key;
        m_headline = headline;
        m_body = body;
        m_time = time;
        m_read = read;
    }

    public String getKey() {
        return m_key;
    }

    public String getHeadline() {
        return m_headline;
    }

    public String getBody() {
        return m_body;
    }

    /** Milliseconds since the epoch. */
    public long getTime() {
        return m_time;
    }

    public boolean isRead() {
        return m_read;
    }

    /** The same notification, read. */
    public NotificationModel asRead() {
        return new NotificationModel(m_key, m_headline, m_body, m_time, true);
    }
}
