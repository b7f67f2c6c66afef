package jutils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.IllegalFormatException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

/**
 * Static helpers shared by the whole client: the log, text and number checks, equality, small
 * collections, and running work on the Swing thread or in the background.
 * <p>
 * A double or int equal to its type's MAX_VALUE means "not set"; NaN and infinities are never
 * valid values.
 */
public class ErrorLog {
	/** Guard for the loops and branches that test it; always false. */
	public static boolean guard;

	public static final String EMPTY = "";
	public static final String EMPTY_STRING = "";
	public static final String EMPTY_TEXT = "";
	/** Shown in place of a value that is not valid. */
	public static final String NO_VALUE = "-";
	public static final String INVALID_VALUE = "";
	public static final String SEPARATOR = ":";
	public static final String MATCH_RESULT = "true";
	public static final String DEFAULT = "Default";
	public static final String PLACEHOLDER_TEXT = "";
	public static final String PROGRESS_ARGUMENT = "...";
	public static final String TILE_TITLE = "Portfolio Builder";
	public static final String BTT_LABEL = "BTT";
	/** Four decimals, no grouping, for prices that need more precision than the primary format. */
	public static final NumberFormat SECONDARY_FORMAT = decimalFormat("0.0000");

	private static final Object LOCK = new Object();
	private static final ErrorLog INSTANCE = new ErrorLog();
	private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm:ss:SSS");
	private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "ErrorLog-worker");
		t.setDaemon(true);
		return t;
	});
	private static final Map<Object, Boolean> s_tracked = Collections.synchronizedMap(new WeakHashMap<Object, Boolean>());
	private static final ThreadLocal<Map<Object, Boolean>> s_destroying = ThreadLocal.withInitial(IdentityHashMap::new);
	/** Debug output (trace, debug) is written only while this is set; it starts off. */
	private static boolean debug;

	private boolean m_sendDiagnostics;

	protected ErrorLog() {
	}

	public static ErrorLog getInstance() {
		return INSTANCE;
	}

	public void setSendDiagnostics(boolean sendDiagnostics) {
		m_sendDiagnostics = sendDiagnostics;
	}

	/** The lock that session start, exit and other whole-client updates hold. */
	public static Object getLock() {
		return LOCK;
	}

	public static Object lock() {
		return LOCK;
	}

	// ---- log ----

	private static String formatArgs(String msg, Object... args) {
		if (args == null || args.length == 0) {
			return String.valueOf(msg);
		}
		try {
			return String.format(msg, args);
		} catch (IllegalFormatException e) {
			return msg + " " + Arrays.toString(args);
		}
	}

	private static void write(String level, String msg, Throwable t) {
		StringBuilder sb = new StringBuilder(LocalTime.now().format(TIME_FORMAT));
		sb.append(' ').append(Thread.currentThread().getName()).append(": ");
		if (level != null) {
			sb.append(level).append(' ');
		}
		sb.append(msg);
		synchronized (LOCK) {
			System.out.println(sb);
			if (t != null) {
				t.printStackTrace(System.out);
			}
		}
	}

	public static void log(String msg) {
		write(null, msg, null);
	}

	public static void log(String msg, Object... args) {
		write(null, formatArgs(msg, args), null);
	}

	public static void log(Throwable t) {
		write(null, String.valueOf(t), t);
	}

	public static void logf(String msg, Object... args) {
		log(msg, args);
	}

	public static void logFormat(String msg, Object... args) {
		log(msg, args);
	}

	public static void logFormatted(String msg, Object... args) {
		log(msg, args);
	}

	public static void logWithArgs(String msg, Object... args) {
		log(msg, args);
	}

	public static void logMessage(String msg) {
		log(msg);
	}

	/** Writes the message to the given console, such as a log panel. */
	public static void logMessage(obtator.jutils.LogWriter console, String msg) {
		console.write(msg);
	}

	public static void logDetail(String msg) {
		log(msg);
	}

	public static void info(String msg) {
		log(msg);
	}

	public static void info(String msg, Object... args) {
		log(msg, args);
	}

	public static void infof(String msg, Object... args) {
		log(msg, args);
	}

	public static void logInfo(String msg) {
		log(msg);
	}

	public static void logInfo(String msg, Object... args) {
		log(msg, args);
	}

	public static void warn(String msg) {
		write("WARN", msg, null);
	}

	public static void warn(String msg, Object... args) {
		write("WARN", formatArgs(msg, args), null);
	}

	public static void warn(Throwable t) {
		write("WARN", String.valueOf(t), t);
	}

	public static void warning(String msg) {
		warn(msg);
	}

	public static void warning(String msg, Object... args) {
		warn(msg, args);
	}

	public static void logWarning(String msg) {
		warn(msg);
	}

	public static void logWarning(String msg, Object... args) {
		warn(msg, args);
	}

	public static void error(String msg) {
		write("ERROR", msg, null);
	}

	public static void error(Throwable t) {
		write("ERROR", String.valueOf(t), t);
	}

	public static void error(String msg, Throwable t) {
		write("ERROR", msg, t);
	}

	public static void error(String msg, Object... args) {
		write("ERROR", formatArgs(msg, args), null);
	}

	public static void errorFormat(String msg, Object... args) {
		error(msg, args);
	}

	/** Logs the message and shows it in the status label (on the event thread). */
	public static void error(final javax.swing.JLabel status, final String msg) {
		error(msg);
		if (status != null) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					status.setText(msg);
				}
			});
		}
	}

	public static void err(String msg) {
		error(msg);
	}

	public static void err(Throwable t) {
		error(t);
	}

	public static void err(String msg, Object... args) {
		error(msg, args);
	}

	public static void severe(String msg, Object... args) {
		error(msg, args);
	}

	public static void logError(String msg) {
		error(msg);
	}

	public static void logError(Throwable t) {
		error(t);
	}

	public static void logError(String msg, Throwable t) {
		error(msg, t);
	}

	public static void logError(String msg, Object... args) {
		error(msg, args);
	}

	public static void logFormatError(String msg, Object... args) {
		error(msg, args);
	}

	public static void exception(Throwable t) {
		error(t);
	}

	public static void logException(Throwable t) {
		error(t);
	}

	public static void logException(String msg, Throwable t) {
		error(msg, t);
	}

	/** Logs the problem with the stack of the caller, so that its origin can be found. */
	public static void report(String msg) {
		write("ERROR", msg, new Exception(msg));
	}

	public static void report(Throwable t) {
		error(t);
	}

	/** Logs the problem; with showStack the caller's stack is logged too. */
	public static void report(String msg, boolean showStack) {
		write("ERROR", msg, showStack ? new Exception(msg) : null);
	}

	public static boolean isDebugEnabled() {
		return debug;
	}

	public static void trace(String msg) {
		if (debug) {
			write("TRACE", msg, null);
		}
	}

	public static void trace(String msg, Object... args) {
		if (debug) {
			write("TRACE", formatArgs(msg, args), null);
		}
	}

	public static void debug(String msg) {
		if (debug) {
			write("DEBUG", msg, null);
		}
	}

	public static void debug(String msg, Object... args) {
		if (debug) {
			write("DEBUG", formatArgs(msg, args), null);
		}
	}

	/** Logs a failed assertion as a warning, with the caller's stack. */
	public static void assertTrue(boolean condition) {
		if (!condition) {
			write("WARN", "Assertion failed", new Exception("Assertion failed"));
		}
	}

	public static void check(boolean condition) {
		assertTrue(condition);
	}

	// ---- text ----

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	/** Null, an empty text, an empty collection, map or array. */
	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		if (o instanceof CharSequence) {
			return ((CharSequence) o).length() == 0;
		}
		if (o instanceof Collection) {
			return ((Collection<?>) o).isEmpty();
		}
		if (o instanceof Map) {
			return ((Map<?, ?>) o).isEmpty();
		}
		return o.getClass().isArray() && Array.getLength(o) == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/** Neither null nor empty, as {@link #isEmpty(Object)} says. */
	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}

	public static boolean isNullOrEmpty(String s) {
		return isEmpty(s);
	}

	public static boolean isNullOrEmpty(Object o) {
		return isEmpty(o);
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	public static boolean hasText(String s) {
		return !isBlank(s);
	}

	public static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	public static String emptyIfNull(String s) {
		return nullToEmpty(s);
	}

	public static String orEmpty(String s) {
		return nullToEmpty(s);
	}

	/** Trimmed text; null stays null, and blank text becomes null. */
	public static String normalize(String s) {
		if (s == null) {
			return null;
		}
		String t = s.trim();
		return t.length() == 0 ? null : t;
	}

	/** Trimmed text with runs of white space made single spaces; null gives "". */
	public static String normalizeText(String s) {
		return s == null ? "" : s.trim().replaceAll("\\s+", " ");
	}

	/** Drops trailing zeros after the decimal point, and the point itself when nothing follows. */
	public static String normalizeNumber(String s) {
		if (s == null || s.indexOf('.') < 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) {
			return s;
		}
		int end = s.length();
		while (end > 0 && s.charAt(end - 1) == '0') {
			end--;
		}
		if (end > 0 && s.charAt(end - 1) == '.') {
			end--;
		}
		return s.substring(0, end);
	}

	public static String toText(Object o) {
		return o == null ? "" : o.toString();
	}

	public static String toText(String s) {
		return nullToEmpty(s);
	}

	public static String toText(int value) {
		return Integer.toString(value);
	}

	public static String asString(Object o) {
		return toText(o);
	}

	public static String toDisplayString(Object o) {
		return toText(o);
	}

	/** A label: the text with a trailing colon removed. */
	public static String toLabel(String s) {
		String t = nullToEmpty(s).trim();
		return t.endsWith(":") ? t.substring(0, t.length() - 1) : t;
	}

	public static String appendSpace(String s) {
		return nullToEmpty(s) + " ";
	}

	public static String localize(String s) {
		return nullToEmpty(s);
	}

	/** Splits at any of the delimiter characters; empty pieces are dropped. Null gives an empty list. */
	public static List<String> split(String s, String delimiters) {
		List<String> result = new ArrayList<>();
		if (s != null) {
			StringTokenizer st = new StringTokenizer(s, delimiters);
			while (st.hasMoreTokens()) {
				result.add(st.nextToken());
			}
		}
		return result;
	}

	/** The white-space separated words of the text. */
	public static List<String> tokens(String s) {
		return split(s, " \t\r\n");
	}

	public static String join(String separator, Collection<?> items) {
		StringBuilder sb = new StringBuilder();
		if (items != null) {
			for (Object item : items) {
				if (sb.length() > 0) {
					sb.append(separator);
				}
				sb.append(item);
			}
		}
		return sb.toString();
	}

	public static String join(Collection<?> items, String separator) {
		return join(separator, items);
	}

	/** Joins with ", ". */
	public static String join(Collection<?> items) {
		return join(", ", items);
	}

	/** Joins the non-empty parts with ", ". */
	public static String join(String[] parts) {
		List<String> present = new ArrayList<>();
		if (parts != null) {
			for (String part : parts) {
				if (isNotEmpty(part)) {
					present.add(part);
				}
			}
		}
		return join(", ", present);
	}

	/** Fills {0}, {1}... with the arguments. */
	public static String format(String pattern, String[] args) {
		String result = nullToEmpty(pattern);
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				result = result.replace("{" + i + "}", nullToEmpty(args[i]));
			}
		}
		return result;
	}

	public static String replaceNewlines(String s, String replacement) {
		return s == null ? null : s.replaceAll("\r\n|\r|\n", replacement);
	}

	public static String escapeHtml(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Wraps the text in html tags, unless it already starts with them. */
	public static String toHtml(String s) {
		String t = nullToEmpty(s);
		return t.regionMatches(true, 0, "<html>", 0, 6) ? t : "<html>" + t + "</html>";
	}

	public static String formatToolTip(String s) {
		return toHtml(wrap(s, "<br>", 80));
	}

	/** A html tooltip with one line for each text. */
	public static String toTooltip(String[] lines) {
		return toHtml(join("<br>", lines == null ? Collections.<String>emptyList() : Arrays.asList(lines)));
	}

	public static String wrapLabel(String s) {
		return s == null ? null : toHtml(replaceNewlines(s, "<br>"));
	}

	/** Breaks the text at spaces into lines of at most width characters, for a message box. */
	public static String wrap(String s, int width) {
		return wrap(s, " ", "\n", width);
	}

	/** Breaks the text at spaces into lines of at most width characters, joined by lineBreak. */
	public static String wrap(String s, String lineBreak, int width) {
		return wrap(s, " ", lineBreak, width);
	}

	/**
	 * Breaks the text after a separator so that lines hold at most width characters; the
	 * separator stays at the end of its line. A word longer than width gets a line of its own.
	 */
	public static String wrap(String s, String separator, String lineBreak, int width) {
		if (s == null || s.length() <= width || separator.isEmpty()) {
			return s;
		}
		StringBuilder out = new StringBuilder();
		int lineLength = 0;
		int start = 0;
		while (start < s.length()) {
			int next = s.indexOf(separator, start);
			int end = next < 0 ? s.length() : next + separator.length();
			String piece = s.substring(start, end);
			String visible = piece.trim();
			if (lineLength > 0 && lineLength + visible.length() > width) {
				trimEnd(out);
				out.append(lineBreak);
				lineLength = 0;
				piece = stripLeading(piece);
			}
			out.append(piece);
			lineLength += piece.length();
			start = end;
		}
		return out.toString();
	}

	/** As wrap, with the separator being a space, and endBreak added after the last line. */
	public static String wrapText(String s, String separator, String lineBreak, int width, String endBreak) {
		return s == null ? null : wrap(s, separator, lineBreak, width) + nullToEmpty(endBreak);
	}

	/** Wraps at spaces into lines of width; html gives "<br>" breaks, otherwise new lines. */
	public static String wrapLines(String s, int width, boolean html) {
		return wrap(s, " ", html ? "<br>" : "\n", width);
	}

	private static void trimEnd(StringBuilder sb) {
		while (sb.length() > 0 && Character.isWhitespace(sb.charAt(sb.length() - 1))) {
			sb.setLength(sb.length() - 1);
		}
	}

	private static String stripLeading(String s) {
		int i = 0;
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
			i++;
		}
		return s.substring(i);
	}

	/** Pads the text on the right with the filler up to width; an empty filler pads with spaces. */
	public static String pad(String s, String filler, int width) {
		StringBuilder sb = new StringBuilder(nullToEmpty(s));
		String f = isEmpty(filler) ? " " : filler;
		while (sb.length() < width) {
			sb.append(f);
		}
		return sb.toString();
	}

	/** Cuts the text to at most width characters, the last ones being the suffix when it is cut. */
	public static String truncate(String s, String suffix, int width) {
		if (s == null || s.length() <= width) {
			return s;
		}
		String end = nullToEmpty(suffix);
		return s.substring(0, Math.max(0, width - end.length())) + end;
	}

	/** Removes the given characters from both ends. */
	public static String strip(String s, char[] chars) {
		if (s == null) {
			return null;
		}
		String set = new String(chars);
		int start = 0;
		int end = s.length();
		while (start < end && set.indexOf(s.charAt(start)) >= 0) {
			start++;
		}
		while (end > start && set.indexOf(s.charAt(end - 1)) >= 0) {
			end--;
		}
		return s.substring(start, end);
	}

	/** Appends "name=value" to the buffer, with ", " before it when the buffer holds text. */
	public static StringBuilder appendField(StringBuilder sb, String name, Object value) {
		if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '[') {
			sb.append(", ");
		}
		return sb.append(name).append('=').append(value);
	}

	public static StringBuilder appendField(StringBuilder sb, String name, int value) {
		return appendField(sb, name, Integer.valueOf(value));
	}

	public static StringBuilder appendField(StringBuilder sb, String name, boolean value) {
		return appendField(sb, name, Boolean.valueOf(value));
	}

	/** Appends "name=[a, b]". */
	public static StringBuilder append(StringBuilder sb, String name, Collection<?> items) {
		return appendField(sb, name, "[" + join(", ", items) + "]");
	}

	/** Appends "name={k=v, ...}". */
	public static StringBuilder append(StringBuilder sb, String name, Map<?, ?> map) {
		return appendField(sb, name, map);
	}

	/** Appends "name=value". */
	public static StringBuilder append(StringBuilder sb, String name, Object value) {
		return appendField(sb, name, value);
	}

	// ---- equality, comparison, hashing ----

	public static boolean areEqual(Object a, Object b) {
		return Objects.equals(a, b);
	}

	public static boolean equal(Object a, Object b) {
		return Objects.equals(a, b);
	}

	public static boolean isEqual(Object a, Object b) {
		return Objects.equals(a, b);
	}

	public static boolean equalObjects(Object a, Object b) {
		return Objects.equals(a, b);
	}

	public static boolean equalsSafe(Object a, Object b) {
		return Objects.equals(a, b);
	}

	public static boolean safeEquals(Object a, Object b) {
		return Objects.equals(a, b);
	}

	public static boolean same(Object a, Object b) {
		return Objects.equals(a, b);
	}

	public static boolean isSame(Object a, Object b) {
		return Objects.equals(a, b);
	}

	public static boolean isSameValue(Object a, Object b) {
		return Objects.equals(a, b);
	}

	public static boolean equalStrings(String a, String b) {
		return Objects.equals(a, b);
	}

	public static boolean stringEquals(String a, String b) {
		return Objects.equals(a, b);
	}

	/** Texts are equal when both are empty or null, or when they match exactly. */
	public static boolean sameText(String a, String b) {
		return nullToEmpty(a).equals(nullToEmpty(b));
	}

	public static boolean textEquals(String a, String b) {
		return sameText(a, b);
	}

	public static boolean equalText(String a, String b) {
		return sameText(a, b);
	}

	public static boolean equalsText(String a, String b) {
		return sameText(a, b);
	}

	public static boolean isSameText(String a, String b) {
		return sameText(a, b);
	}

	public static boolean equalsIgnoreCase(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}

	/** Names match ignoring case and the white space around them. */
	public static boolean isSameName(String a, String b) {
		return nullToEmpty(a).trim().equalsIgnoreCase(nullToEmpty(b).trim());
	}

	public static boolean sameSymbol(String a, String b) {
		return isSameName(a, b);
	}

	/** True when the text contains the pattern, ignoring case. */
	public static boolean matches(String text, String pattern) {
		return text != null && pattern != null && text.toLowerCase(Locale.ROOT).contains(pattern.toLowerCase(Locale.ROOT));
	}

	public static boolean matchesPrefix(String text, String prefix) {
		return text != null && prefix != null && text.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	/** Null-safe compare; null sorts first. */
	public static <T extends Comparable<? super T>> int compare(T a, T b) {
		if (a == b) {
			return 0;
		}
		if (a == null) {
			return -1;
		}
		if (b == null) {
			return 1;
		}
		return a.compareTo(b);
	}

	/** Null-safe compare ignoring case; null sorts first. */
	public static int compareText(String a, String b) {
		if (a == null || b == null) {
			return compare(a, b);
		}
		return String.CASE_INSENSITIVE_ORDER.compare(a, b);
	}

	public static int compareStrings(String a, String b) {
		return compareText(a, b);
	}

	/** Values within tolerance of each other compare as equal. */
	public static int compareWithTolerance(double a, double b, double tolerance) {
		return Math.abs(a - b) <= tolerance ? 0 : Double.compare(a, b);
	}

	public static boolean isClose(double a, double b, double tolerance) {
		return Math.abs(a - b) <= tolerance;
	}

	public static boolean nearlyEqual(double a, double b, double tolerance) {
		return isClose(a, b, tolerance);
	}

	public static int hash(Object... values) {
		return Arrays.hashCode(values);
	}

	public static int hashOf(Object... values) {
		return Arrays.hashCode(values);
	}

	/** Hash of the elements of a collection or array, or of the single object. */
	public static int hashAll(Object o) {
		if (o instanceof Collection) {
			return Arrays.hashCode(((Collection<?>) o).toArray());
		}
		if (o instanceof Object[]) {
			return Arrays.deepHashCode((Object[]) o);
		}
		return Objects.hashCode(o);
	}

	// ---- null checks and small collections ----

	public static boolean isNull(Object o) {
		return o == null;
	}

	public static boolean isNotNull(Object o) {
		return o != null;
	}

	public static boolean isNullValue(Double d) {
		return d == null;
	}

	@SafeVarargs
	public static <T> T firstNonNull(T... values) {
		if (values != null) {
			for (T value : values) {
				if (value != null) {
					return value;
				}
			}
		}
		return null;
	}

	@SafeVarargs
	public static <T> T firstPresent(T... values) {
		return firstNonNull(values);
	}

	@SafeVarargs
	public static <T> List<T> listOf(T... values) {
		return values == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(values));
	}

	@SafeVarargs
	public static <T> List<T> asList(T... values) {
		return listOf(values);
	}

	@SafeVarargs
	public static <T> List<T> toList(T... values) {
		return listOf(values);
	}

	@SafeVarargs
	public static <T> Set<T> asSet(T... values) {
		return values == null ? new LinkedHashSet<T>() : new LinkedHashSet<T>(Arrays.asList(values));
	}

	@SafeVarargs
	public static <T> Set<T> setOf(T... values) {
		return asSet(values);
	}

	@SafeVarargs
	public static <T> Set<T> toSet(T... values) {
		return asSet(values);
	}

	/** Copies the elements into an array of the given type. */
	@SuppressWarnings("unchecked")
	public static <T> T[] castArray(Object[] values, Class<T> type) {
		if (values == null) {
			return null;
		}
		T[] result = (T[]) Array.newInstance(type, values.length);
		for (int i = 0; i < values.length; i++) {
			result[i] = type.cast(values[i]);
		}
		return result;
	}

	public static boolean contains(int[] values, int value) {
		if (values != null) {
			for (int v : values) {
				if (v == value) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean contains(Object[] values, Object value) {
		return values != null && Arrays.asList(values).contains(value);
	}

	public static boolean contains(Collection<?> values, Object value) {
		return values != null && values.contains(value);
	}

	/** The identity of an object in a map of pending work: the object itself, or "" for null. */
	public static Object keyOf(Object o) {
		return o == null ? "" : o;
	}

	/** The key under which account-wide settings are kept: the trimmed, upper-case account id. */
	public static String accountKey(String accountId) {
		return accountId == null ? "" : accountId.trim().toUpperCase(Locale.ROOT);
	}

	// ---- numbers ----

	public static boolean isValid(double d) {
		return !Double.isNaN(d) && !Double.isInfinite(d) && d != Double.MAX_VALUE && d != -Double.MAX_VALUE;
	}

	public static boolean isValid(Double d) {
		return d != null && isValid(d.doubleValue());
	}

	public static boolean isValid(int i) {
		return i != Integer.MAX_VALUE;
	}

	/** Non-empty text. */
	public static boolean isValid(String s) {
		return isNotEmpty(s);
	}

	public static boolean isInvalid(double d) {
		return !isValid(d);
	}

	public static boolean isValidNumber(double d) {
		return isValid(d);
	}

	public static boolean isValidNumber(Double d) {
		return isValid(d);
	}

	public static boolean isValidValue(double d) {
		return isValid(d);
	}

	public static boolean isWellDefined(double d) {
		return isValid(d);
	}

	public static boolean isDefined(double d) {
		return isValid(d);
	}

	/** A text is defined when it is not empty. */
	public static boolean isDefined(String s) {
		return isNotEmpty(s);
	}

	public static boolean isUsable(double d) {
		return isValid(d);
	}

	public static boolean isUsable(Double d) {
		return isValid(d);
	}

	/** A price that can be shown: valid and not negative. */
	public static boolean isUsablePrice(double d) {
		return isValid(d) && d >= 0;
	}

	public static boolean isFinite(double d) {
		return !Double.isNaN(d) && !Double.isInfinite(d);
	}

	public static boolean isMissing(double d) {
		return !isValid(d);
	}

	public static boolean isSet(double d) {
		return d != Double.MAX_VALUE && !Double.isNaN(d);
	}

	public static boolean isSet(int i) {
		return i != Integer.MAX_VALUE;
	}

	public static boolean isUnset(double d) {
		return !isSet(d);
	}

	public static boolean isUnset(Double d) {
		return d == null || !isSet(d.doubleValue());
	}

	public static boolean isUnset(Color c) {
		return c == null;
	}

	public static boolean isPositive(double d) {
		return isValid(d) && d > 0;
	}

	public static boolean isPositive(int i) {
		return i > 0 && i != Integer.MAX_VALUE;
	}

	public static boolean isNonZero(double d) {
		return isValid(d) && d != 0;
	}

	public static boolean isNonZero(Double d) {
		return d != null && isNonZero(d.doubleValue());
	}

	/** A value that differs from zero by more than rounding noise. */
	public static boolean isSignificant(double d) {
		return isValid(d) && Math.abs(d) > 1e-9;
	}

	public static boolean isValidInt(int i) {
		return i != Integer.MAX_VALUE;
	}

	public static boolean isValidConid(int conid) {
		return conid != 0 && conid != Integer.MAX_VALUE;
	}

	public static boolean isValidId(int id) {
		return id > 0 && id != Integer.MAX_VALUE;
	}

	public static boolean isValidSize(int size) {
		return size >= 0 && size != Integer.MAX_VALUE;
	}

	/** A precision in milliseconds that divides a second, or is a whole number of seconds. */
	public static boolean isValidPrecision(long millis) {
		return millis > 0 && (1000 % millis == 0 || millis % 1000 == 0);
	}

	public static boolean isValidCoordinate(int c) {
		return c != Integer.MAX_VALUE && c != Integer.MIN_VALUE;
	}

	public static boolean isValidTime(long time) {
		return time > 0 && time != Long.MAX_VALUE;
	}

	public static boolean hasValue(double d) {
		return isValid(d);
	}

	public static boolean hasValue(Object o) {
		return !isEmpty(o);
	}

	public static double round(double d, int decimals) {
		if (!isFinite(d)) {
			return d;
		}
		return BigDecimal.valueOf(d).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
	}

	public static long round(double d) {
		return Math.round(d);
	}

	/** The power of ten that makes the value a whole number, for at most 8 decimals. */
	public static double roundFactor(double d) {
		double factor = 1;
		for (int i = 0; i < 8 && Math.abs(d * factor - Math.rint(d * factor)) > 1e-9; i++) {
			factor *= 10;
		}
		return factor;
	}

	/** True when the values differ by no more than the tolerance. */
	public static boolean nearlyEquals(double a, double b, double tolerance) {
		return Math.abs(a - b) <= tolerance;
	}

	public static int gcd(int... values) {
		int result = 0;
		for (int v : values) {
			int a = Math.abs(result);
			int b = Math.abs(v);
			while (b != 0) {
				int t = a % b;
				a = b;
				b = t;
			}
			result = a;
		}
		return result;
	}

	/** Parses a number; empty or bad text gives Double.MAX_VALUE (not set). */
	public static double parseDouble(String s) {
		if (isBlank(s)) {
			return Double.MAX_VALUE;
		}
		try {
			return Double.parseDouble(s.trim().replace(",", ""));
		} catch (NumberFormatException e) {
			return Double.MAX_VALUE;
		}
	}

	/** Parses an integer; empty or bad text gives Integer.MAX_VALUE (not set). */
	public static int parseInt(String s) {
		if (isBlank(s)) {
			return Integer.MAX_VALUE;
		}
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return Integer.MAX_VALUE;
		}
	}

	public static int parseInteger(String s) {
		return parseInt(s);
	}

	public static int parseNumber(String s) {
		return parseInt(s);
	}

	public static int toInt(String s) {
		return parseInt(s);
	}

	private static DecimalFormat decimalFormat(String pattern) {
		return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
	}

	private static String formatWith(String pattern, double d) {
		return isValid(d) ? decimalFormat(pattern).format(d) : "";
	}

	/** Grouped, at most 4 decimals; an invalid value gives "". */
	public static String format(double d) {
		return formatWith("#,##0.####", d);
	}

	/** Plain digits with at most 8 decimals, as sent to the server; an invalid value gives "". */
	public static String formatNumber(double d) {
		return formatWith("0.########", d);
	}

	public static String formatValue(double d) {
		return formatWith("#,##0.##", d);
	}

	public static String formatAmount(double d) {
		return formatWith("#,##0.00", d);
	}

	public static String formatNominal(double d) {
		return formatWith("#,##0.00", d);
	}

	public static String formatCount(double d) {
		return formatWith("#,##0", d);
	}

	/** A fraction as a percentage, e.g. 0.075 gives "7.5%". */
	public static String formatPercent(double fraction) {
		return formatWith("#,##0.##%", fraction);
	}

	public static String formatShare(double fraction) {
		return formatPercent(fraction);
	}

	// ---- threads ----

	/** Runs the task later on the Swing thread. */
	public static void invokeLater(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void runLater(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void runOnEdt(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void runOnUi(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void runLaterOnUi(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void execute(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void dispatch(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void schedule(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void post(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void trigger(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/** Runs the task at once when on the Swing thread, otherwise later on it. */
	public static void runOnUiThread(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			SwingUtilities.invokeLater(r);
		}
	}

	public static void runOnEventThread(Runnable r) {
		runOnUiThread(r);
	}

	public static void invoke(Runnable r) {
		runOnUiThread(r);
	}

	/** Runs the task on the Swing thread after the events queued behind the current one. */
	public static void invokeDeferred(final Runnable r) {
		SwingUtilities.invokeLater(() -> SwingUtilities.invokeLater(r));
	}

	public static void invokeLaterDeferred(Runnable r) {
		invokeDeferred(r);
	}

	/** Runs the task now; whatever it throws is logged, not passed on. */
	public static void runSafely(Runnable r) {
		try {
			r.run();
		} catch (Throwable t) {
			error("Task failed: " + r, t);
		}
	}

	/** Runs the task on a background thread; what it throws is logged. */
	public static void submit(final Runnable r) {
		BACKGROUND.execute(() -> runSafely(r));
	}

	public static void runAsync(Runnable r) {
		submit(r);
	}

	/** Sleeps; an interrupt ends the sleep and is kept on the thread. */
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// ---- objects with a life cycle ----

	/** Calls the object's public destroy() or dispose() method, if it has one; null is ignored. */
	public static void destroy(Object o) {
		if (o == null) {
			return;
		}
		Map<Object, Boolean> running = s_destroying.get();
		if (running.put(o, Boolean.TRUE) != null) {
			return;
		}
		try {
			s_tracked.remove(o);
			Method m = findMethod(o, "destroy");
			if (m == null) {
				m = findMethod(o, "dispose");
			}
			if (m != null) {
				m.invoke(o);
			}
		} catch (ReflectiveOperationException e) {
			error("destroy failed for " + o, e.getCause() != null ? e.getCause() : e);
		} finally {
			running.remove(o);
		}
	}

	public static void dispose(Object o) {
		destroy(o);
	}

	/** As destroy, with any failure logged. */
	public static void safeDestroy(Object o) {
		try {
			destroy(o);
		} catch (RuntimeException e) {
			error("destroy failed for " + o, e);
		}
	}

	/** Forgets the object; it is no longer counted among the live ones. */
	public static void release(Object o) {
		if (o != null) {
			s_tracked.remove(o);
		}
	}

	/** Asks the object to refresh itself through its public refresh() method. */
	public static void refresh(Object o) {
		if (o == null) {
			return;
		}
		try {
			Method m = findMethod(o, "refresh");
			if (m != null) {
				m.invoke(o);
			}
		} catch (ReflectiveOperationException e) {
			error("refresh failed for " + o, e.getCause() != null ? e.getCause() : e);
		}
	}

	private static Method findMethod(Object o, String name) {
		try {
			Method m = o.getClass().getMethod(name);
			m.setAccessible(true);
			return m;
		} catch (NoSuchMethodException | RuntimeException e) {
			return null;
		}
	}

	/** Counts the window among the open ones until it closes. */
	public static void register(final Window w) {
		if (w == null || s_tracked.put(w, Boolean.TRUE) != null) {
			return;
		}
		w.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				s_tracked.remove(w);
			}
		});
	}

	public static void registerFrame(Window w) {
		register(w);
	}

	public static void registerDialog(Window w) {
		register(w);
	}

	public static void attach(Window w) {
		register(w);
	}

	// ---- windows and dialogs ----

	/** The component itself when it is a window, else the window that holds it. */
	public static Window windowOf(Component c) {
		if (c == null) {
			return null;
		}
		return c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
	}

	public static Window getWindow(Component c) {
		return windowOf(c);
	}

	public static Window windowFor(Object o) {
		return o instanceof Component ? windowOf((Component) o) : null;
	}

	public static Window getWindowFor(Component c) {
		return windowOf(c);
	}

	public static Window windowForComponent(Component c) {
		return windowOf(c);
	}

	/** Centers the window over its owner, or on the screen when it has none. */
	public static void center(Window w) {
		if (w != null) {
			w.setLocationRelativeTo(w.getOwner());
		}
	}

	public static void centerOnScreen(Window w) {
		if (w != null) {
			w.setLocationRelativeTo(null);
		}
	}

	/** Places the window over its owner and keeps it on the screen. */
	public static void placeWindow(Window w) {
		if (w == null) {
			return;
		}
		center(w);
		java.awt.Rectangle screen = GraphicsEnvironment.isHeadless() ? null
				: GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		if (screen != null) {
			int x = Math.max(screen.x, Math.min(w.getX(), screen.x + screen.width - w.getWidth()));
			int y = Math.max(screen.y, Math.min(w.getY(), screen.y + screen.height - w.getHeight()));
			w.setLocation(x, y);
		}
	}

	/** Sets the font on the component and everything it holds. */
	public static void applyFont(Font font, Component c) {
		if (c == null) {
			return;
		}
		c.setFont(font);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				applyFont(font, child);
			}
		}
	}

	public static boolean isAlwaysOnTopAllowed() {
		return !GraphicsEnvironment.isHeadless() && java.awt.Toolkit.getDefaultToolkit().isAlwaysOnTopSupported();
	}

	public static void showError(Component parent, String msg) {
		showMessage(parent, msg, JOptionPane.ERROR_MESSAGE, false);
	}

	/** Shows the message; with later it is shown after the current Swing event. */
	public static void showError(Component parent, String msg, int type, boolean later) {
		showMessage(parent, msg, type, later);
	}

	public static void showMessage(Component parent, String msg) {
		showMessage(parent, msg, JOptionPane.INFORMATION_MESSAGE, false);
	}

	/** Shows the message with the JOptionPane message type; with later it is shown after the current Swing event. */
	public static void showMessage(final Component parent, final String msg, final int type, boolean later) {
		Runnable show = () -> JOptionPane.showMessageDialog(parent, msg, titleOf(type), type);
		if (later || !SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(show);
		} else {
			show.run();
		}
	}

	public static void showWarning(String msg) {
		showMessage(null, msg, JOptionPane.WARNING_MESSAGE, false);
	}

	public static void alert(String msg) {
		showWarning(msg);
	}

	private static String titleOf(int type) {
		switch (type) {
		case JOptionPane.ERROR_MESSAGE: return "Error";
		case JOptionPane.WARNING_MESSAGE: return "Warning";
		default: return "Message";
		}
	}

	/** Asks a yes/no question; true for yes. */
	public static boolean confirm(Component parent, String msg) {
		return confirm(parent, msg, JOptionPane.YES_NO_OPTION);
	}

	/** Asks with the JOptionPane option type; true only for yes. */
	public static boolean confirm(Component parent, String msg, int optionType) {
		return JOptionPane.showConfirmDialog(parent, msg, "Confirm", optionType) == JOptionPane.YES_OPTION;
	}

	/**
	 * Asks for a text, starting with initial; null when cancelled. A Document given as format
	 * holds the edited text, so that it can limit what is typed.
	 */
	public static String prompt(Component parent, String msg, String initial, Object format) {
		JTextField field = new JTextField(20);
		if (format instanceof Document) {
			field.setDocument((Document) format);
		}
		field.setText(nullToEmpty(initial));
		int answer = JOptionPane.showConfirmDialog(parent, new Object[] { msg, field }, "", JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE);
		return answer == JOptionPane.OK_OPTION ? field.getText() : null;
	}

	/** Brings the frame to the front, restoring it when iconified. */
	public static void show(Frame frame, boolean maximize, String id) {
		if (frame == null) {
			return;
		}
		if (maximize) {
			frame.setExtendedState(frame.getExtendedState() | Frame.MAXIMIZED_BOTH);
		} else if ((frame.getExtendedState() & Frame.ICONIFIED) != 0) {
			frame.setExtendedState(frame.getExtendedState() & ~Frame.ICONIFIED);
		}
		frame.setVisible(true);
		frame.toFront();
		log("show " + nullToEmpty(id));
	}

	// ---- environment ----

	public static boolean isMac() {
		return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("mac");
	}

	public static boolean isDevMode() {
		return Boolean.getBoolean("devmode");
	}

	public static boolean isQaEnabled() {
		return Boolean.getBoolean("qa");
	}

	public static boolean isTestMode() {
		return Boolean.getBoolean("testmode");
	}

	public static boolean isOfflineMode() {
		return Boolean.getBoolean("offline");
	}

	/** Logging is on unless -Dlog.disabled=true is given. */
	public static boolean isLoggingEnabled() {
		return !isLogDisabled();
	}

	public static boolean isLogDisabled() {
		return Boolean.getBoolean("log.disabled");
	}

	public static boolean isSilent() {
		return isLogDisabled();
	}

	/** Set while the client runs with its optional extras (-Dextras=true). */
	public static boolean isEnabled() {
		return Boolean.getBoolean("extras");
	}

	/** True when the feature list names the extras feature. */
	public static boolean isEnabled(Collection<?> features) {
		return features != null && features.contains("extras");
	}

	/** Custom file chooser look, unless -Dsystem.filechooser=true. */
	public static boolean isCustomUiEnabled() {
		return !Boolean.getBoolean("system.filechooser");
	}

	/** Animations run only in the active window, unless -Danimate.always=true. */
	public static boolean isWindowCheckEnabled() {
		return !Boolean.getBoolean("animate.always");
	}

	/** True while a mouse button is held down in the event being handled. */
	public static boolean isActive() {
		java.awt.AWTEvent e = java.awt.EventQueue.getCurrentEvent();
		return e instanceof java.awt.event.MouseEvent
				&& (((java.awt.event.MouseEvent) e).getModifiersEx() & (java.awt.event.InputEvent.BUTTON1_DOWN_MASK
						| java.awt.event.InputEvent.BUTTON2_DOWN_MASK | java.awt.event.InputEvent.BUTTON3_DOWN_MASK)) != 0;
	}

	/** Regular (monthly) expiries have no code, or the code "M". */
	public static boolean isRegular(String expiryCode) {
		return isBlank(expiryCode) || "M".equalsIgnoreCase(expiryCode.trim());
	}

	/** The short English name ("Mon") of a Calendar day of the week. */
	public static String toWeekday(int calendarDay) {
		return java.time.DayOfWeek.of((calendarDay + 5) % 7 + 1).getDisplayName(java.time.format.TextStyle.SHORT, Locale.US);
	}

	/** Reads a whole text file as UTF-8. */
	public static String readFile(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}
}
