package obtator.jutils;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Objects;

/**
 * Helpers of the launcher: text checks, paths, the platform and Java version, and the session
 * object that the launcher registers.
 */
public final class CommonUtils
{
	public static int flowCounter;

	/** The lowest Java feature version that the client is built for. */
	private static final int REQUIRED_JAVA = 17;

	private static volatile Object session;

	private CommonUtils()
	{
	}

	public static boolean areEqual(Object a, Object b)
	{
		return Objects.equals(a, b);
	}

	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s)
	{
		return !isEmpty(s);
	}

	public static boolean isWindows()
	{
		return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows");
	}

	public static boolean isMac()
	{
		return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("mac");
	}

	/** A TCP port: 1 to 65535. */
	public static boolean isValidPort(int port)
	{
		return port > 0 && port <= 0xFFFF;
	}

	/** The whole file as text, trimmed. */
	public static String readFile(String path) throws IOException
	{
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).trim();
	}

	public static String joinPath(String dir, String name)
	{
		return isEmpty(dir) ? name : new File(dir, name).getPath();
	}

	/**
	 * The name as one directory name: characters other than letters, digits, '.', '-' and '_'
	 * become '_'; an empty name gives "".
	 */
	public static String toPathSegment(String name)
	{
		return isEmpty(name) ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
	}

	private static int javaVersion()
	{
		return Runtime.version().feature();
	}

	public static boolean isJavaVersionCurrent()
	{
		return javaVersion() >= REQUIRED_JAVA;
	}

	/** Web start launches before Java 8 needed a changed launch file. */
	public static boolean needsWebstartWorkaround()
	{
		return javaVersion() < 8;
	}

	/** On the Mac, web start launches before Java 9 needed a manual step. */
	public static boolean needsMacWebstartWorkaround()
	{
		return isMac() && javaVersion() < 9;
	}

	/** A shown window comes to the front, so that it is not hidden behind the splash. */
	public static void onWindowShown(Window w)
	{
		w.toFront();
	}

	/** Keeps the session object that the launcher made. */
	public static void register(Object launcherSession)
	{
		session = launcherSession;
	}

	public static Object getSession()
	{
		return session;
	}
}
