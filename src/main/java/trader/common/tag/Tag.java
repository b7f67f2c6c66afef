package trader.common.tag;

import java.text.MessageFormat;

import obtator.feature.configure.language.Language;
import obtator.i18n.LanguageBundles;

/**
 * A display text and the key that names it. The text shows wherever the tag is used: labels,
 * buttons, menus, tooltips and messages. Tags are equal when their keys are equal.
 */
public class Tag
{
    public static final Tag NO_PARTITION = new Tag("NO_PARTITION");
    public static final Tag SYNCING = new Tag("SYNCING");
    public static final Tag UPDATING_DATES = new Tag("UPDATING_DATES");
    public static final Tag SAVING_PARTITION = new Tag("SAVING_PARTITION");
    public static final Tag DEFAULT_TEMPLATE_NAME = new Tag("DEFAULT_TEMPLATE_NAME");
    public static final Tag SIDECAR_TITLE = new Tag("SIDECAR_TITLE");
    public static final Tag EMPTY_SELECTION = new Tag("EMPTY_SELECTION");
    public static final Tag STRATEGY_TITLE = new Tag("STRATEGY_TITLE", "Strategy: {0}");
    public static final Tag ORDER_ROW_LABEL = new Tag("ORDER_ROW_LABEL");
    public static final Tag STATUS = new Tag("STATUS");
    public static final Tag QUANTITY_REQUIRED = new Tag("QUANTITY_REQUIRED");
    public static final Tag SUBMIT_ACTION = new Tag("SUBMIT_ACTION");

    private final String m_key;
    private final String m_text;
    private volatile String m_shown;

    /** A tag whose text is made from its key, unless the language resource holds one for it. */
    public Tag(String key)
    {
        this(key, toDisplayText(key));
    }

    public Tag(String key, String text)
    {
        m_key = key;
        m_text = text;
    }

    /** The language resource's text for the key where it holds one, else the tag's own text. */
    private String shown()
    {
        String shown = m_shown;
        if (shown == null) {
            if (m_key == null || !LanguageBundles.isLoaded()) {
                return m_text;
            }
            m_shown = shown = Language.translate(m_key, m_text);
        }
        return shown;
    }

    public String getKey()
    {
        return m_key;
    }

    public String key()
    {
        return m_key;
    }

    public String tagName()
    {
        return m_key;
    }

    public String getId()
    {
        return m_key;
    }

    public String getText()
    {
        return shown();
    }

    public String text()
    {
        return shown();
    }

    /** The text followed directly by the suffix, as in "Name:". */
    public String text(String suffix)
    {
        return textWith(suffix);
    }

    public String getText(String suffix)
    {
        return textWith(suffix);
    }

    /** The text without markup. */
    public String plainText()
    {
        return shown().replaceAll("<[^>]*>", "");
    }

    public String label()
    {
        return shown();
    }

    public String getLabel()
    {
        return shown();
    }

    public String getLabelText()
    {
        return shown();
    }

    public String labelText()
    {
        return shown();
    }

    public String getName()
    {
        return shown();
    }

    public String title()
    {
        return shown();
    }

    public String getDisplayText()
    {
        return shown();
    }

    public String getDisplayName()
    {
        return shown();
    }

    public String getMenuText()
    {
        return shown();
    }

    public String getLinkText()
    {
        return shown();
    }

    public String getTooltip()
    {
        return shown();
    }

    public String getHelp()
    {
        return shown();
    }

    public String getTag()
    {
        return shown();
    }

    /** The text with each {n} replaced by the n-th argument. */
    public String format(Object... args)
    {
        return MessageFormat.format(shown(), args);
    }

    /** The text followed directly by the suffix, as in "Unit: ". */
    public String textWith(String suffix)
    {
        return shown() + suffix;
    }

    public String getTextWith(String suffix)
    {
        return textWith(suffix);
    }

    public String getTextWithSuffix(String suffix)
    {
        return textWith(suffix);
    }

    public String withSuffix(String suffix)
    {
        return textWith(suffix);
    }

    public String withPrefix(String prefix)
    {
        return prefix + shown();
    }

    public String wrap(String prefix, String suffix)
    {
        return prefix + shown() + suffix;
    }

    @Override
    public String toString()
    {
        return shown();
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof Tag && ((Tag) other).m_key.equals(m_key);
    }

    @Override
    public int hashCode()
    {
        return m_key.hashCode();
    }

    /**
     * Display text for a key: the words of the key, split at underscores (or at case changes in
     * a camel-case key), with the first letter capitalized and without a last word that names the
     * key's kind (label, title, tag, header, menu, button, checkbox). Keys in capitals or camel case
     * are lowered first, so "HIDDEN_ORDER" gives "Hidden order", "ascendingLabel" gives "Ascending",
     * "FILE_MENU" gives "File" and "Rapid_Config" gives "Rapid Config".
     */
    public static String toDisplayText(String key)
    {
        if (key == null || key.length() == 0) {
            return "";
        }
        String words = key;
        if (key.equals(key.toUpperCase())) {
            words = key.toLowerCase();
        }
        else if (key.indexOf('_') < 0) {
            words = key.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
        }
        words = words.replaceAll("(?i)(?<=[^_ ])[_ ]+(label|title|tag|header|menu|button|checkbox)_*$", "");
        final StringBuilder sb = new StringBuilder();
        for (String word : words.split("_+")) {
            if (word.length() > 0) {
                sb.append(sb.length() > 0 ? " " : "").append(word);
            }
        }
        if (sb.length() > 0) {
            sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        }
        return sb.toString();
    }
}
