/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * framing of the pre-login "NS" messages.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * One NS message: "#%#%", the body length as a 4-byte big-endian int, then the body
 * "version;type;field;...;" (as obtator.teltelio.AuthMessageParser reads it and
 * AuthHeaderMessage.buildHeader writes it). Fields are split like the client splits them, with a
 * StringTokenizer on ";", so empty fields do not count.
 */
public class NsFrame {
    public static final String MAGIC = "#%#%";
    public static final int HEADER_LENGTH = 8;
    public static final int PROTOCOL_VERSION = 1;

    private final String m_version;
    private final int m_type;
    private final List<String> m_fields;

    public NsFrame(String version, int type, List<String> fields) {
        m_version = version;
        m_type = type;
        m_fields = fields;
    }

    public int getType() {
        return m_type;
    }

    /**
     * The field at the index (0 is the first after the type), or null when there are fewer.
     */
    public String getField(int index) {
        return index < m_fields.size() ? m_fields.get(index) : null;
    }

    /**
     * The whole frame length when the buffer starts with a complete frame, else -1.
     */
    public static int frameLength(byte[] data, int size) {
        if (size < HEADER_LENGTH) {
            return -1;
        }
        int length = HEADER_LENGTH + ((data[4] & 0xFF) << 24 | (data[5] & 0xFF) << 16
                | (data[6] & 0xFF) << 8 | data[7] & 0xFF);
        return size >= length ? length : -1;
    }

    /**
     * Parses the body of a frame that starts at offset 0 and has the given whole length.
     */
    public static NsFrame parse(byte[] data, int length) {
        String body = new String(data, HEADER_LENGTH, length - HEADER_LENGTH, StandardCharsets.ISO_8859_1);
        StringTokenizer tokens = new StringTokenizer(body, ";");
        String version = tokens.nextToken();
        int type = Integer.parseInt(tokens.nextToken().trim());
        List<String> fields = new ArrayList<String>();
        while (tokens.hasMoreTokens()) {
            fields.add(tokens.nextToken());
        }
        return new NsFrame(version, type, fields);
    }

    /**
     * Builds "#%#%", the length, then "1;type;field;...;". A field may not hold ";".
     */
    public static byte[] encode(int type, String... fields) {
        StringBuilder body = new StringBuilder();
        body.append(PROTOCOL_VERSION).append(';').append(type).append(';');
        for (String field : fields) {
            body.append(field).append(';');
        }
        byte[] text = body.toString().getBytes(StandardCharsets.ISO_8859_1);
        byte[] frame = new byte[HEADER_LENGTH + text.length];
        byte[] magic = MAGIC.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(magic, 0, frame, 0, 4);
        frame[4] = (byte) (text.length >>> 24);
        frame[5] = (byte) (text.length >>> 16);
        frame[6] = (byte) (text.length >>> 8);
        frame[7] = (byte) text.length;
        System.arraycopy(text, 0, frame, HEADER_LENGTH, text.length);
        return frame;
    }

    @Override
    public String toString() {
        return m_version + ";" + m_type + ";" + String.join(";", m_fields);
    }
}
