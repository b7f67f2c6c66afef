package feature.pattern;

import java.util.regex.Pattern;

/**
 * How PatternFormatter turns values into one text: the pattern that picks the parts of each
 * value, and whether the parts are trimmed, kept when empty or repeated, sorted, how many are
 * kept, and whether they are joined on one line.
 */
public class PatternFormatOptions {
    private boolean trimValues;
    private boolean skipEmpty;
    private boolean skipDuplicates;
    private boolean sorted;
    private boolean compact;
    private Pattern pattern;
    private int limit = Integer.MAX_VALUE;

    public PatternFormatOptions setTrimValues(boolean trimValues) {
        this.trimValues = trimValues;
        return this;
    }

    public PatternFormatOptions setSkipEmpty(boolean skipEmpty) {
        this.skipEmpty = skipEmpty;
        return this;
    }

    public PatternFormatOptions setSkipDuplicates(boolean skipDuplicates) {
        this.skipDuplicates = skipDuplicates;
        return this;
    }

    public PatternFormatOptions setSorted(boolean sorted) {
        this.sorted = sorted;
        return this;
    }

    public PatternFormatOptions setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    public PatternFormatOptions setPattern(Pattern pattern) {
        this.pattern = pattern;
        return this;
    }

    public PatternFormatOptions setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    boolean isTrimValues() {
        return trimValues;
    }

    boolean isSkipEmpty() {
        return skipEmpty;
    }

    boolean isSkipDuplicates() {
        return skipDuplicates;
    }

    boolean isSorted() {
        return sorted;
    }

    boolean isCompact() {
        return compact;
    }

    Pattern getPattern() {
        return pattern;
    }

    int getLimit() {
        return limit;
    }
}
