package obtator.teltelio;

import java.util.StringTokenizer;

/**
 * One parsed NS message: its text, the delimiter-wrapped type and where it stands in the text,
 * the tokenizer positioned after the type, the type and the version.
 */
public class ServerMessage {
    private final AuthMessageParser m_parser;
    private final String m_text;
    private final String m_header;
    private final int m_headerIndex;
    private final StringTokenizer m_tokenizer;
    private final int m_type;
    private final String m_version;

    ServerMessage(AuthMessageParser parser, String text, String header, int headerIndex,
            StringTokenizer tokenizer, int type, String version, Placeholder unused) {
        m_parser = parser;
        m_text = text;
        m_header = header;
        m_headerIndex = headerIndex;
        m_tokenizer = tokenizer;
        m_type = type;
        m_version = version;
    }

    public AuthMessageParser getParser() {
        return m_parser;
    }

    public String getText() {
        return m_text;
    }

    public String getRawText() {
        return m_text;
    }

    /**
     * The type wrapped in delimiters, e.g. ";525;".
     */
    public String getHeader() {
        return m_header;
    }

    /**
     * Where the header starts in the text, -1 when it does not occur.
     */
    public int getHeaderIndex() {
        return m_headerIndex;
    }

    public StringTokenizer getTokenizer() {
        return m_tokenizer;
    }

    public int getType() {
        return m_type;
    }

    public String getVersion() {
        return m_version;
    }

    @Override
    public String toString() {
        return m_text;
    }
}
