package feature.backtesting.data;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import jutils.ErrorLog;

/**
 * A pattern from the tool's configuration, such as the one that picks the parts of a list value
 * that a tooltip shows.
 */
public class PatternFilterHolder {
    private final String m_text;
    private final Pattern m_compiled;

    public PatternFilterHolder(String text) {
        m_text = text;
        Pattern compiled = null;
        if (ErrorLog.isNotEmpty(text)) {
            try {
                compiled = Pattern.compile(text);
            } catch (PatternSyntaxException e) {
                ErrorLog.logError("BTT: invalid pattern " + text, e);
            }
        }
        m_compiled = compiled;
    }

    public PatternFilterHolder getPattern() {
        return this;
    }

    /**
     * The compiled pattern, or null when the text is not a valid pattern.
     */
    public Pattern getCompiledPattern() {
        return m_compiled;
    }

    @Override
    public String toString() {
        return m_text;
    }
}
