package obtator.jclient;

/**
 * The keys of the two cards of the on-screen keyboard, row by row.
 */
public enum KeyboardLayout {
    LETTERS("1234567890", "!@#$%^&*()", "qwertyuiop", "QWERTYUIOP", "asdfghjkl", "ASDFGHJKL", "zxcvbnm", "ZXCVBNM"),
    SPECIAL("1234567890", "1234567890", "-_=+[]{};:", "-_=+[]{};:", "'\",.<>/?\\|", "'\",.<>/?\\|", "`~", "`~");

    private final KeyButtonModel[][] m_rows;

    /**
     * Pairs of rows: the characters without shift, then with shift.
     */
    KeyboardLayout(String... rows) {
        int count = rows.length / 2;
        m_rows = new KeyButtonModel[count + 1][];
        for (int r = 0; r < count; r++) {
            String lower = rows[2 * r];
            String upper = rows[2 * r + 1];
            m_rows[r] = new KeyButtonModel[lower.length()];
            for (int i = 0; i < lower.length(); i++) {
                m_rows[r][i] = new KeyButtonModel(lower.charAt(i), upper.charAt(i));
            }
        }
        m_rows[count] = new KeyButtonModel[] { KeyButtonModel.SHIFT, KeyButtonModel.SYMBOLS };
    }

    public KeyButtonModel[][] getRows() {
        return m_rows;
    }
}
