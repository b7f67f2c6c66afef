/*
 * Captures the original standard output and error at class load, before any redirect, and can
 * point System.out and System.err at the log stream.
 */
package obtator.jutils;

import java.io.PrintStream;

public class Console
{
	private static final PrintStream out;
	private static final PrintStream err;

	public static PrintStream getOut()
	{
		return out;
	}

	public static PrintStream getErr()
	{
		return err;
	}

	// static initializer block
	static
	{
		out = System.out;
		err = System.err;
	}

	public static void redirectToLog()
	{
		final PrintStream os = new PrintStream(Logging.getLogStream());

		System.setErr(os);
		System.setOut(os);
	}

}
