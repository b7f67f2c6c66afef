/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * FIX tag=value messages.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A FIX message as obtator.jfix.FixMessageBase writes it:
 * "8=FIX.4.1|9=NNNN|35=t|34=NNNNNN|52=time|body|10=NNN|" with SOH for "|", where 9 counts the
 * characters after its own field up to "10=", and 10 is the sum of all characters before it mod
 * 256. Fields keep their order, and a tag may repeat (the client's jfix.FixMessage keeps every
 * value of a tag in order).
 */
public class FixFrame {
    public static final char SOH = '\u0001';
    public static final String BEGIN = "8=FIX.4.1" + SOH + "9=";

    private final List<String[]> m_fields = new ArrayList<String[]>();

    public FixFrame(String msgType) {
        if (msgType != null) {
            add(35, msgType);
        }
    }

    public String getType() {
        return get(35);
    }

    /**
     * Adds the field; a null or blank value is left out, as the client leaves out blank fields.
     */
    public FixFrame add(int tag, Object value) {
        if (value instanceof Double) {
            // at most 6 decimals and no trailing zeros: 190.2, not 190.20000000000002
            value = BigDecimal.valueOf((Double) value).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
        if (value != null && !value.toString().trim().isEmpty()) {
            m_fields.add(new String[] {Integer.toString(tag), value.toString()});
        }
        return this;
    }

    /** Adds the fields of the other message, in order. */
    public FixFrame addAll(FixFrame other) {
        m_fields.addAll(other.m_fields);
        return this;
    }

    public String get(int tag) {
        String key = Integer.toString(tag);
        for (String[] field : m_fields) {
            if (field[0].equals(key)) {
                return field[1];
            }
        }
        return null;
    }

    /** Every value of the tag, in order: the fields of a repeating group. */
    public List<String> getAll(int tag) {
        String key = Integer.toString(tag);
        List<String> values = new ArrayList<String>();
        for (String[] field : m_fields) {
            if (field[0].equals(key)) {
                values.add(field[1]);
            }
        }
        return values;
    }

    public int getInt(int tag, int defaultValue) {
        String value = get(tag);
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double getDouble(int tag, double defaultValue) {
        String value = get(tag);
        try {
            return value == null ? defaultValue : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * True for "Y" and "1", as jfix.FixMessage.getBoolean reads a flag.
     */
    public boolean getFlag(int tag) {
        String value = get(tag);
        return value != null && (value.startsWith("Y") || value.startsWith("1"));
    }

    /**
     * The whole frame length when the buffer starts with a complete FIX message, else -1.
     */
    public static int frameLength(byte[] data, int size) {
        int start = BEGIN.length();
        int end = start;
        while (end < size && data[end] != SOH) {
            end++;
        }
        if (end >= size) {
            return -1;
        }
        int bodyLength = Integer.parseInt(new String(data, start, end - start, StandardCharsets.ISO_8859_1));
        // the body, then "10=NNN" and its SOH
        int length = end + 1 + bodyLength + 7;
        return size >= length ? length : -1;
    }

    /**
     * Parses a whole frame and checks its body length and checksum.
     *
     * @throws IllegalArgumentException when the frame is malformed
     */
    public static FixFrame parse(String text) {
        int checksumAt = text.lastIndexOf(SOH + "10=", text.length() - 2) + 1;
        if (!text.startsWith(BEGIN) || checksumAt <= 0) {
            throw new IllegalArgumentException("not a FIX message");
        }
        int sum = 0;
        for (int i = 0; i < checksumAt; i++) {
            sum += text.charAt(i);
        }
        int given = Integer.parseInt(text.substring(checksumAt + 3, text.length() - 1));
        if (given != sum % 256) {
            throw new IllegalArgumentException("bad checksum " + given + ", expected " + sum % 256);
        }
        int lengthEnd = text.indexOf(SOH, BEGIN.length());
        int bodyLength = Integer.parseInt(text.substring(BEGIN.length(), lengthEnd));
        if (bodyLength != checksumAt - lengthEnd - 1) {
            throw new IllegalArgumentException("bad body length " + bodyLength);
        }
        FixFrame frame = new FixFrame(null);
        for (String field : text.substring(lengthEnd + 1, checksumAt - 1).split(String.valueOf(SOH))) {
            int eq = field.indexOf('=');
            if (eq > 0) {
                frame.m_fields.add(new String[] {field.substring(0, eq), field.substring(eq + 1)});
            }
        }
        return frame;
    }

    /**
     * Writes the message with the given sequence number and the current time.
     */
    public String encode(int seqNum) {
        StringBuilder body = new StringBuilder();
        appendField(body, "35", getType());
        appendField(body, "34", String.format("%06d", seqNum));
        appendField(body, "52", sendingTime());
        for (String[] field : m_fields) {
            if (!field[0].equals("35")) {
                appendField(body, field[0], field[1]);
            }
        }
        StringBuilder text = new StringBuilder(BEGIN);
        text.append(String.format("%04d", body.length())).append(SOH).append(body);
        int sum = 0;
        for (int i = 0; i < text.length(); i++) {
            sum += text.charAt(i);
        }
        appendField(text, "10", String.format("%03d", sum % 256));
        return text.toString();
    }

    private static void appendField(StringBuilder text, String tag, String value) {
        text.append(tag).append('=').append(value).append(SOH);
    }

    private static String sendingTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (String[] field : m_fields) {
            text.append(field[0]).append('=').append(field[1]).append('|');
        }
        return text.toString();
    }
}
