package feature.pattern;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Joins values into one text as the options say. With a pattern, the parts of each value that it
 * finds are taken (its first group when it has one); without one, each value is taken whole.
 * Compact text is joined by ", ", otherwise one part a line.
 */
public final class PatternFormatter {

    private PatternFormatter() {
    }

    public static String format(PatternFormatOptions options, String[] values) {
        List<String> parts = new ArrayList<String>();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            if (options.getPattern() == null) {
                parts.add(value);
                continue;
            }
            Matcher m = options.getPattern().matcher(value);
            while (m.find()) {
                parts.add(m.groupCount() > 0 && m.group(1) != null ? m.group(1) : m.group());
            }
        }
        List<String> kept = new ArrayList<String>();
        for (String part : parts) {
            String text = options.isTrimValues() ? part.trim() : part;
            if (!options.isSkipEmpty() || !text.isEmpty()) {
                kept.add(text);
            }
        }
        if (options.isSkipDuplicates()) {
            kept = new ArrayList<String>(new LinkedHashSet<String>(kept));
        }
        if (options.isSorted()) {
            Collections.sort(kept);
        }
        if (kept.size() > options.getLimit()) {
            kept = kept.subList(0, options.getLimit());
        }
        return String.join(options.isCompact() ? ", " : "\n", kept);
    }
}
