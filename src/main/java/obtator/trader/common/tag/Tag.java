package obtator.trader.common.tag;

import obtator.i18n.LanguageBundles;

/**
 * A text of the user interface, named by its translation key. A key without translation shows
 * as the text made from the key.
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
        return LanguageBundles.getDisplayString(m_key);
    }

    public String text() {
        return getText();
    }

    @Override
    public String getLabel() {
        return getText();
    }

    /**
     * The text with its {0}, {1}... placeholders filled by the arguments in order; a text without
     * placeholders is followed by the arguments.
     */
    public String format(String... args) {
        String text = getText();
        if (!text.contains("{0}"))
            return args.length == 0 ? text : text + " " + String.join(" ", args);
        for (int i = 0; i < args.length; i++)
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        return text;
    }

    @Override
    public String toString() {
        return getText();
    }
}
