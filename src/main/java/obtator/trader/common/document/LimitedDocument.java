package obtator.trader.common.document;

import java.awt.Toolkit;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document of limited length whose filter can turn letters to capitals, take letters only
 * and refuse spaces; control characters are always dropped while filtering is on. A strict
 * document refuses an insert that does not fit; otherwise the insert is cut to fit. Validity
 * listeners hear after each change whether the text is valid.
 */
public class LimitedDocument extends PlainDocument implements DocumentState {
    public static final int UPPER_CASE = 1;
    public static final int LETTERS_ONLY = 2;
    public static final int NO_SPACES = 4;
    /** Only control characters are dropped. */
    public static final int DEFAULT_FILTER = 0;

    private final int m_maxLength;
    private final int m_filter;
    private final boolean m_strict;
    private boolean m_filtered = true;
    private final List<Consumer<Boolean>> m_validityListeners = new CopyOnWriteArrayList<Consumer<Boolean>>();

    public LimitedDocument(int maxLength, int filter, boolean strict) {
        m_maxLength = maxLength;
        m_filter = filter;
        m_strict = strict;
        addDocumentListener(new ValidityNotifier());
    }

    public LimitedDocument(int maxLength, boolean upperCase, boolean lettersOnly, boolean spacesAllowed) {
        this(maxLength, (upperCase ? UPPER_CASE : 0) | (lettersOnly ? LETTERS_ONLY : 0)
                | (spacesAllowed ? 0 : NO_SPACES), false);
    }

    /** Turns the character filter on or off; the length limit stays. */
    public void setFiltered(boolean filtered) {
        m_filtered = filtered;
    }

    /** True when the document holds text other than blanks. */
    @Override
    public boolean isValid() {
        try {
            return getText(0, getLength()).trim().length() > 0;
        } catch (BadLocationException e) {
            return false;
        }
    }

    public void addValidityListener(Consumer<Boolean> listener) {
        m_validityListeners.add(listener);
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attributes) throws BadLocationException {
        if (str == null)
            return;
        StringBuilder sb = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            if (!m_filtered)
                sb.append(c);
            else if (accepts(c))
                sb.append((m_filter & UPPER_CASE) != 0 ? Character.toUpperCase(c) : c);
        }
        int room = Math.max(0, m_maxLength - getLength());
        if (sb.length() != str.length() || sb.length() > room) {
            Toolkit.getDefaultToolkit().beep();
            if (m_strict && sb.length() > room)
                return;
        }
        if (sb.length() > room)
            sb.setLength(room);
        super.insertString(offset, sb.toString(), attributes);
    }

    private boolean accepts(char c) {
        if (Character.isISOControl(c))
            return false;
        if (c == ' ')
            return (m_filter & NO_SPACES) == 0;
        return (m_filter & LETTERS_ONLY) == 0 || Character.isLetter(c);
    }

    private void fireValidity() {
        Boolean valid = Boolean.valueOf(isValid());
        for (Consumer<Boolean> listener : m_validityListeners)
            listener.accept(valid);
    }

    private final class ValidityNotifier implements DocumentListener {
        @Override
        public void insertUpdate(DocumentEvent e) {
            fireValidity();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            fireValidity();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
        }
    }
}
