package obtator.jclient;

/**
 * One key of the on-screen keyboard: the character it types without and with shift.
 */
public class KeyButtonModel {
    public static final KeyButtonModel SYMBOLS = new StaticCell("?123");
    public static final KeyButtonModel SHIFT = new StaticCell("Shift");

    private final char m_lower;
    private final char m_upper;

    public KeyButtonModel(char lower, char upper) {
        m_lower = lower;
        m_upper = upper;
    }

    public char getChar(boolean shifted) {
        return shifted ? m_upper : m_lower;
    }

    public String getText(boolean shifted) {
        return String.valueOf(getChar(shifted));
    }

    /**
     * The text shown on the key while shift is on or off.
     */
    public String formatText(boolean shifted) {
        return getText(shifted);
    }
}
