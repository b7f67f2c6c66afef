package jclient;

import feature.rss.newswire.NewsSource;

import jfix.InstrumentDetails;

/**
 * A news topic to search for: the news code of a source, looked up as a contract of its kind.
 */
public class NewsTopic {
    private InstrumentDetails m_kind = InstrumentDetails.NEWS;
    private InstrumentDetails m_secType = InstrumentDetails.NEWS;
    private String m_code;
    private int m_searchMode;
    private NewsSource m_source;

    /** The kind of the search: news, or quick news. */
    public InstrumentDetails getKind() {
        return m_kind;
    }

    public void setKind(InstrumentDetails kind) {
        m_kind = kind;
    }

    /** The type of the contracts that answer the search. */
    public InstrumentDetails getSecType() {
        return m_secType;
    }

    public void setSecType(InstrumentDetails secType) {
        m_secType = secType;
    }

    /** The news code of the source whose topics are searched. */
    public String getCode() {
        return m_code;
    }

    public void setCode(String code) {
        m_code = code;
    }

    public void setSearchMode(int searchMode) {
        m_searchMode = searchMode;
    }

    /** The source of the topic, null when only its code is known. */
    public NewsSource getSource() {
        return m_source;
    }

    public void setSource(NewsSource source) {
        m_source = source;
    }

    @Override
    public String toString() {
        return m_code;
    }
}
