package obtator.jutils;

import java.util.Properties;

/**
 * Reads the command line into properties: "key=value" and "-key=value" set the key, "-flag" sets
 * the flag to "true", and every other argument is numbered in turn as prefix1, prefix2 and so on.
 */
public final class ArgParser
{
	private ArgParser()
	{
	}

	public static Properties parse(String[] args, String prefix)
	{
		Properties props = new Properties();
		int position = 0;

		if (args == null)
		{
			return props;
		}

		for (String arg : args)
		{
			if (arg == null || arg.length() == 0)
			{
				continue;
			}

			boolean dashed = arg.startsWith("-");
			String text = dashed ? arg.replaceFirst("^-+", "") : arg;
			int eq = text.indexOf('=');

			if (eq > 0)
			{
				props.setProperty(text.substring(0, eq), text.substring(eq + 1));
			}
			else if (dashed)
			{
				props.setProperty(text, "true");
			}
			else
			{
				props.setProperty(prefix + (++position), text);
			}
		}

		return props;
	}
}
