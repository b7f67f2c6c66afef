/*
 * Builds FIX 4.1 messages as tag=value fields separated by the SOH character (value 1). encode
 * sets the message type and writes the header with a "0000" placeholder for BodyLength (tag 9).
 * The subclass then appends its fields in writeBody, encode patches the real body length into the
 * placeholder, and last it appends the CheckSum field (tag 10), computed over everything before
 * it. The steps must run in this order because the length and checksum depend on the finished
 * text. String values lose their non-ASCII characters before they are written.
 */
package obtator.jfix;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.jutils.TimeFormat;

public abstract class FixMessageBase implements FixMessage {
    public static final int MAX_ASCII = 128;
    private static final char REPLACEMENT_CHAR = '*';
    public static final int EXEC_ID = 17;
    public static final int BEGIN_SEQ_NO = 7;
    public static final String FIX_VERSION = "FIX.4.1";
    public static final char[] SOH_ARRAY = {1};
    public static final char SOH = SOH_ARRAY[0];
    public static final String SOH_STRING = new String(SOH_ARRAY);
    public static final int MSG_TYPE = 35;
    public static final int SEQ_NO_TAG = 7;
    public static final int BEGIN_STRING = 8;
    public static final int BODY_LENGTH = 9;
    public static final int CHECK_SUM = 10;
    public static final int MSG_SEQ_NUM = 34;
    public static final int SENDING_TIME = 52;
    public static final int TEST_REQ_ID = 112;
    private char msgType;

    public char getMsgType() {
        return this.msgType;
    }

    private void setMsgType(char c) {
        this.msgType = c;
    }

    @Override // obtator.jfix.FixMessage
    public void reset() {
    }

    public FixMessageBase(char msgType) {
        this.msgType = msgType;
    }

    /**
     * Subclasses append their own fields after the header and must not touch the header, whose
     * BodyLength digits are patched at fixed positions.
     */
    public abstract void writeBody(StringBuffer stringBuffer);

    protected StringBuffer newBuffer() {
        return new StringBuffer();
    }

    public static void appendCharField(StringBuffer stringBuffer, int i, char c) {
        stringBuffer.append(i);
        stringBuffer.append('=');
        stringBuffer.append(c);
        stringBuffer.append(SOH_STRING);
    }

    public static void appendStringField(StringBuffer stringBuffer, int i, String str) {
        if (FixFlags.debugMode) {
            return;
        }
        // Blank values, as judged by ExceptionCauses.isBlank, produce no field at all.
        if (ExceptionCauses.isBlank(str)) {
            return;
        }
        stringBuffer.append(i);
        stringBuffer.append('=');
        stringBuffer.append(stripNonAscii(i, str));
        stringBuffer.append(SOH_STRING);
    }

    /**
     * Returns the input unchanged when it is blank or pure ASCII. Otherwise it logs the field and
     * the first offending index, keeps the prefix, and replaces every char of 128 or more with
     * '*': "Müller" gives "M*ller", and a character outside the BMP becomes "**" because both
     * UTF-16 halves are replaced.
     */
    public static String stripNonAscii(int i, String str) {
        boolean z = FixFlags.debugMode;
        int replaceStart = ExceptionCauses.isBlank(str) ? 1 : 0;
        if (!z) {
            if (replaceStart != 0) {
                return str;
            }
            replaceStart = -1;
        }
        int k = 0;
        while (k < str.length()) {
            int ch = str.charAt(k);
            if (z) {
                // debug mode takes the first character's value and stops
                replaceStart = ch;
                break;
            }
            if (ch >= 128) {
                replaceStart = k;
                break;
            }
            k++;
        }
        if (!z) {
            if (replaceStart < 0) {
                return str;
            }
            Logging.logWarning("Fix Message contains Unicode. Field=" + i + " Value=[" + str + "]@" + replaceStart);
        }
        StringBuffer stringBuffer = new StringBuffer(str.substring(0, replaceStart));
        int iter = replaceStart;
        while (iter < str.length()) {
            if (z) {
                return str;
            }
            if (str.charAt(iter) >= 128) {
                stringBuffer.append('*');
            } else {
                stringBuffer.append(str.charAt(iter));
            }
            iter++;
        }
        return stringBuffer.toString();
    }

    @Override // obtator.jfix.FixMessage
    public final String encode(int i, char c, String str) {
        boolean z = FixFlags.debugMode;
        checkMsgType(c);
        StringBuffer stringBuffer = newBuffer();
        writeHeader(stringBuffer, this.msgType, i, str);
        writeBody(stringBuffer);
        // "8=FIX.4.1<SOH>9=" takes indices 0 to 11, so the placeholder digits sit at 12 to 15 and
        // the header up to the SOH after them is 17 chars long; a 117-char buffer therefore gives
        // body length 100, written as "0100".
        stringBuffer.replace(12, 16, padNumber(stringBuffer.length() - 17, 4));
        // The checksum covers the buffer as it stands, before tag 10 is appended.
        writeChecksum(stringBuffer, stringBuffer.toString());
        String message = stringBuffer.toString();
        if (ExceptionCauses.counter != 0) {
            FixFlags.debugMode = !z;
        }
        return message;
    }

    @Override // obtator.jfix.FixMessage
    public final String encodeDefault(int i) {
        // '?' keeps the type already stored, and a null time means the current time.
        return encode(i, '?', null);
    }

    /**
     * Left-pads with zeros and never truncates: padNumber(42, 6) gives "000042" and
     * padNumber(1234567, 6) gives "1234567". A negative value is padded before its sign, so -5 at
     * width 4 gives "00-5".
     */
    public static final String padNumber(int value, int width) {
        boolean z = FixFlags.debugMode;
        String digits = Integer.toString(value);
        int length = width - digits.length();
        StringBuffer padded = new StringBuffer();
        int j = 0;
        while (true) {
            if (j < length) {
                padded.append('0');
                j++;
                if (z) {
                    break;
                }
                continue;
            }
            padded.append(digits);
            break;
        }
        return padded.toString();
    }

    public final void writeHeader(StringBuffer stringBuffer, char c, int i, String str) {
        appendStringField(stringBuffer, 8, FIX_VERSION);
        appendStringField(stringBuffer, 9, "0000");
        appendCharField(stringBuffer, 35, c);
        appendStringField(stringBuffer, 34, padNumber(i, 6));
        if (!FixFlags.debugMode) {
            str = str != null ? str : getSendingTime();
        }
        appendStringField(stringBuffer, 52, str);
    }

    /**
     * Any type other than '?' overwrites the stored type for this encode and later ones. If the
     * stored type is still '?', only a warning is logged and encoding continues.
     */
    public final void checkMsgType(char c) {
        char checked = c;
        if (!FixFlags.debugMode) {
            if (c != '?') {
                setMsgType(c);
            }
            checked = this.msgType;
        }
        if (checked == '?') {
            Logging.logWarning("Error: no msgType");
        }
    }

    /**
     * Sums the char values of str modulo 256 and writes the result as three zero-padded digits: a
     * sum of 517 gives 5, written "005".
     */
    public final void writeChecksum(StringBuffer stringBuffer, String str) {
        boolean z = FixFlags.debugMode;
        int i = 0;
        int j = 0;
        while (true) {
            if (j < str.length()) {
                i += str.charAt(j);
                j++;
                if (z) {
                    break;
                }
                if (!z) {
                    continue;
                }
                ExceptionCauses.counter++;
            }
            i %= 256;
            break;
        }
        StringBuffer padded = new StringBuffer();
        String digits = Integer.toString(i);
        int k = 3 - digits.length();
        int l = 0;
        while (l < k) {
            padded.append('0');
            l++;
            if (z) {
                return;
            }
        }
        padded.append(digits);
        appendStringField(stringBuffer, 10, padded.toString());
    }

    public static String getSendingTime() {
        return TimeFormat.formatNow();
    }
}
