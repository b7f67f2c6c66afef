package feature.pattern;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import jutils.ErrorLog;

/**
 * Parses conditions over named values, such as {@code SECTOR == 'Energy' && !(PRICE < 5)}.
 * <ul>
 * <li>{@code ||} and {@code &&} (also {@code or}, {@code and}) join conditions, {@code !} negates
 * one, and parentheses group them;</li>
 * <li>{@code ==}, {@code !=}, {@code <}, {@code <=}, {@code >}, {@code >=} compare two operands,
 * as numbers when both are numbers and as text otherwise; {@code =~} matches the left operand
 * against the regular expression on the right;</li>
 * <li>an operand is a quoted text, a number, or a name that the resolver gives the value of;</li>
 * <li>a value alone holds when it is present, not empty, not "false" and not "0".</li>
 * </ul>
 * An expression that does not parse is logged and evaluates to null.
 */
public final class ExpressionParser {
    private static final Pattern TOKEN = Pattern.compile(
        "\\s*(\\|\\||&&|==|!=|<=|>=|=~|[<>!()]|'[^']*'|\"[^\"]*\"|[^\\s|&=!<>()'\"]+)");
    private static final String TRUE = ErrorLog.MATCH_RESULT;
    private static final String FALSE = "false";

    /** A part of the expression, evaluated to its text value. */
    private interface Node {
        String eval(Resolver resolver);
    }

    private final List<String> tokens = new ArrayList<String>();
    private int position;

    private ExpressionParser(String text) {
        Matcher m = TOKEN.matcher(text);
        int end = 0;
        while (m.find() && m.start() == end) {
            tokens.add(m.group(1));
            end = m.end();
        }
        if (!text.substring(end).trim().isEmpty()) {
            throw new IllegalArgumentException("unexpected text at " + end);
        }
    }

    public static PatternEvaluator parse(String text) {
        try {
            ExpressionParser parser = new ExpressionParser(text == null ? "" : text);
            final Node root = parser.parseOr();
            if (parser.position != parser.tokens.size()) {
                throw new IllegalArgumentException("unexpected " + parser.tokens.get(parser.position));
            }
            return new PatternEvaluator() {
                @Override
                public String[] evaluate(Resolver resolver) {
                    try {
                        return new String[] { root.eval(resolver) };
                    } catch (PatternSyntaxException e) {
                        ErrorLog.logError("Bad pattern in expression " + text, e);
                        return null;
                    }
                }
            };
        } catch (IllegalArgumentException e) {
            ErrorLog.logError("Cannot parse expression " + text, e);
            return new PatternEvaluator() {
                @Override
                public String[] evaluate(Resolver resolver) {
                    return null;
                }
            };
        }
    }

    private boolean accept(String token) {
        if (position < tokens.size() && tokens.get(position).equalsIgnoreCase(token)) {
            position++;
            return true;
        }
        return false;
    }

    private String next() {
        if (position >= tokens.size()) {
            throw new IllegalArgumentException("unexpected end");
        }
        return tokens.get(position++);
    }

    private Node parseOr() {
        Node node = parseAnd();
        while (accept("||") || accept("or")) {
            final Node left = node;
            final Node right = parseAnd();
            node = r -> holds(left.eval(r)) || holds(right.eval(r)) ? TRUE : FALSE;
        }
        return node;
    }

    private Node parseAnd() {
        Node node = parseNot();
        while (accept("&&") || accept("and")) {
            final Node left = node;
            final Node right = parseNot();
            node = r -> holds(left.eval(r)) && holds(right.eval(r)) ? TRUE : FALSE;
        }
        return node;
    }

    private Node parseNot() {
        if (accept("!")) {
            final Node inner = parseNot();
            return r -> holds(inner.eval(r)) ? FALSE : TRUE;
        }
        return parseComparison();
    }

    private Node parseComparison() {
        final Node left = parseOperand();
        for (final String op : new String[] { "==", "!=", "<=", ">=", "<", ">", "=~" }) {
            if (accept(op)) {
                final Node right = parseOperand();
                return r -> compare(op, left.eval(r), right.eval(r)) ? TRUE : FALSE;
            }
        }
        return left;
    }

    private Node parseOperand() {
        if (accept("(")) {
            Node inner = parseOr();
            if (!accept(")")) {
                throw new IllegalArgumentException("missing )");
            }
            return inner;
        }
        final String token = next();
        char first = token.charAt(0);
        if (first == '\'' || first == '"') {
            final String literal = token.substring(1, token.length() - 1);
            return r -> literal;
        }
        if (toNumber(token) != null) {
            return r -> token;
        }
        if ("()|&=!<>".indexOf(first) >= 0) {
            throw new IllegalArgumentException("unexpected " + token);
        }
        return r -> r.resolve(token);
    }

    private static boolean holds(String value) {
        return value != null && !value.isEmpty() && !FALSE.equalsIgnoreCase(value) && !"0".equals(value);
    }

    private static Double toNumber(String value) {
        try {
            return value == null ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean compare(String op, String left, String right) {
        if ("=~".equals(op)) {
            return left != null && right != null && Pattern.compile(right).matcher(left).find();
        }
        Double a = toNumber(left);
        Double b = toNumber(right);
        int order;
        if (a != null && b != null) {
            order = a.compareTo(b);
        } else if (left == null || right == null) {
            order = left == right ? 0 : left == null ? -1 : 1;
        } else {
            order = left.compareTo(right);
        }
        switch (op) {
            case "==": return order == 0;
            case "!=": return order != 0;
            case "<": return order < 0;
            case "<=": return order <= 0;
            case ">": return order > 0;
            default: return order >= 0;
        }
    }
}
