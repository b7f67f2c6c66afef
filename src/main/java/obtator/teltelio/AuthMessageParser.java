/*
 * Frames and dispatches authentication messages that arrive as bytes. readLength reads the four
 * bytes after the "#%#%" prefix as an int through AuthBinaryMessage.bytesToInt and adds
 * AuthDialogController.HEADER_LENGTH to get the full message length. isComplete and readMessage
 * compare that length with the bytes on hand. dispatchMessage turns a complete message into text,
 * splits off a version token and a numeric type, wraps them in a ServerMessage and calls the
 * listener method for that type.
 */
package obtator.teltelio;

import java.util.StringTokenizer;
import obtator.jconnection.DataBuffer;
import obtator.jutils.Logging;

public class AuthMessageParser
{
    private static final int MSG_TYPE_518 = 518;
    private static final int MSG_TYPE_519 = 519;
    public static final int MSG_TYPE_520 = 520;
    static final int MSG_TYPE_523 = 523;
    private static final int MSG_TYPE_524 = 524;
    private static final int MSG_TYPE_525 = 525;
    public static final int MSG_TYPE_526 = 526;
    private static final int MSG_TYPE_527 = 527;
    public static final int MSG_TYPE_528 = 528;
    public static final int MSG_TYPE_529 = 529;
    public static final int MSG_TYPE_530 = 530;
    public static final int MSG_TYPE_531 = 531;
    private static final int MSG_TYPE_533 = 533;
    public static final int MSG_TYPE_532 = 532;
    public static final int MSG_TYPE_521 = 521;
    public static final int MSG_TYPE_522 = 522;
    public static final int MSG_TYPE_534 = 534;
    private static final int MSG_TYPE_535 = 535;
    static final int PROTOCOL_VERSION = 1;
    static final int FIELD_COUNT_4 = 4;
    static final int FIELD_COUNT_5 = 5;
    static final int FIELD_TYPE_10 = 10;
    static final int FIELD_TYPE_11 = 11;
    static final int FIELD_TYPE_12 = 12;
    static final int FIELD_TYPE_13 = 13;
    static final int FIELD_TYPE_14 = 14;
    static final int FIELD_TYPE_15 = 15;
    static final int FIELD_TYPE_16 = 16;
    static final int FIELD_TYPE_17 = 17;
    static final int FIELD_TYPE_18 = 18;
    static final String SEPARATOR_ZERO = "0";
    static final int FIELD_TYPE_30 = 30;
    static final String SEPARATOR_ONE = "1";

    /**
     * Passes the buffer's bytes and its size to isComplete, so the result is true once the buffer
     * holds at least one whole message.
     */
    public boolean readMessage(DataBuffer buffer)
    {
        byte[] data = buffer.getData();
        int i = buffer.size();
        return isComplete(data, i);
    }

    public boolean isComplete(byte[] data, int size)
    {
        int i = readLength(data);
        // Bytes beyond one message still count as complete; only a shortfall returns false.
        if (size < i)
            return false;
        return true;
    }

    /**
     * The data must hold at least eight bytes, the four prefix characters plus four length bytes,
     * or the loop throws ArrayIndexOutOfBoundsException. The prefix itself is not checked. For
     * example, length bytes that decode to 20 give 20 + HEADER_LENGTH.
     */
    public int readLength(byte[] data)
    {
        // the four length bytes follow the "#%#%" prefix
        byte[] lengthBytes = new byte[4];
        for (int i = 0; i < 4; i++)
        {
            lengthBytes[i] = data[(i + "#%#%".length())];
        }
        return AuthDialogController.HEADER_LENGTH + AuthBinaryMessage.bytesToInt(lengthBytes);
    }

    public void dispatchMessage(byte[] data, int length, boolean encoded, AuthMessageListener listener)
    {
        // With encoded set, the bytes go through AuthDialogController.decode; otherwise they
        // are read in the platform default charset. Either way the text is logged and any leading
        // "MISC" is removed.
        String text = stripMiscPrefix(encoded ? AuthDialogController.decode(data, length) : new String(data, 0, length));
        StringTokenizer tokenizer = new StringTokenizer(text, AuthDialogController.DELIMITER);
        // The first token is taken as the version text and the second must parse as an int;
        // otherwise nextToken or parseInt throws.
        String version = tokenizer.nextToken();
        int j = Integer.parseInt(tokenizer.nextToken());
        // The delimited type code is rebuilt from the parsed int, so k is its first position in
        // the text, or -1 when the text writes the number differently, for example with leading
        // zeros.
        String header = AuthDialogController.DELIMITER + j + AuthDialogController.DELIMITER;
        int k = text.indexOf(header);
        ServerMessage message = new ServerMessage(this, text, header, k, tokenizer, j, version, null);
        // Codes with no case here, which include 521, 522, 526, 528, 531 and 532, go to
        // onUnknownMessage.
        switch (j)
        {
        case 518:
            listener.onDemoUserResponse(message);
            return;
        case 519:
            listener.onTestRequest(message);
            return;
        case 520:
            listener.onSecureConnectionStart(message);
            return;
        case 523:
            listener.onErrorResponse(message);
            return;
        case 524:
            listener.onBackupHost(message);
            return;
        case 525:
            listener.onAuthStart(message);
            return;
        case 527:
            listener.onRedirect(message);
            return;
        case 529:
            listener.onSecureError(message);
            return;
        case 530:
            listener.onSecureMessage(message);
            return;
        case 533:
            listener.onConnectResponse(message);
            return;
        case 534:
            listener.onFixStart(message);
            return;
        case 535:
            listener.onMiscUrlResponse(message);
            return;
        default:
            listener.onUnknownMessage(message);
            return;
        }
    }

    /**
     * Parses a message that arrived inside another one, such as the decrypted text of an
     * NS_SECURE_MESSAGE.
     */
    public void parse(byte[] data, int length, boolean encoded, AuthMessageListener listener)
    {
        dispatchMessage(data, length, encoded, listener);
    }

    /**
     * Works on the value Logging.logIncoming returns, not on the argument. Only the first "MISC" is
     * removed, which is the leading one when startsWith matched.
     */
    private static String stripMiscPrefix(String text)
    {
        String logged = Logging.logIncoming(text);
        if (logged.startsWith("MISC"))
        {
            text = logged.replaceFirst("MISC", "");
            return text;
        }
        text = logged;
        return text;
    }
}
