package obtator.trader.common.tag;

import obtator.i18n.Language2;

/**
 * A text of the user interface, named by its translation key. A key without translation shows
 * with its underscores as spaces.
 */
public class Tag implements ButtonTag {
    private final String m_key;

    public Tag(String key) {
        m_key = key;
    }

    public String getKey() {
        return m_key;
    }

    public String getText() {
        return Language2.getDisplayString(m_key);
    }

    public String text() {
        return getText();
    }

    @Override
    public String getLabel() {
        return getText();
    }

    /** The text with its placeholders filled by the arguments in order. */
    public String format(String... args) {
        String text = getText();
        for (int i = 0; i < args.length; i++)
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        return text;
    }

    @Override
    public String toString() {
        return getText();
    }
}
