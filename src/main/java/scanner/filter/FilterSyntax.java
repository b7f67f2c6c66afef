package scanner.filter;

import java.util.regex.Pattern;

/**
 * The syntax of a pattern filter's inner text: the text, then optionally its options in
 * parentheses, separated by semicolons, as in "name(a;b)".
 */
final class FilterSyntax {
    private static final Pattern PATTERN = Pattern.compile("([^(]*)(\\([^)]*\\))?\\s*");

    private FilterSyntax() {
    }

    static Pattern getPattern() {
        return PATTERN;
    }
}
