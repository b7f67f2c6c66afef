package belvalio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import jutils.ErrorLog;

/**
 * An ini file of [section] headers and key=value lines; lines starting with ';' or '#' are
 * comments. Sections and keys are matched without regard to case. The default file is jts.ini in
 * the folder the program was started from.
 */
public class IniFile
{
	public static final String DEFAULT_NAME = "jts.ini";

	private static IniFile s_default;

	private final File m_file;
	private final Map<String, Map<String, String>> m_sections =
			new TreeMap<String, Map<String, String>>(String.CASE_INSENSITIVE_ORDER);

	/** Reads the file; a missing or unreadable file gives an empty one. */
	public IniFile(File file)
	{
		m_file = file;
		if (file.isFile())
			load();
	}

	/** jts.ini in the folder the program was started from, read once. */
	public static synchronized IniFile getDefault()
	{
		if (s_default == null)
			s_default = new IniFile(new File(System.getProperty("user.dir"), DEFAULT_NAME));
		return s_default;
	}

	/** The folder that holds the ini file. */
	public static String getLocation(IniFile ini)
	{
		File dir = ini.m_file.getAbsoluteFile().getParentFile();
		return dir == null ? null : dir.getPath();
	}

	/** The value in the default file, or the default value when the key is absent. */
	public static String getValue(String section, String key, String defaultValue)
	{
		return getDefault().get(section, key, defaultValue);
	}

	public static String getString(String section, String key, String defaultValue)
	{
		return getValue(section, key, defaultValue);
	}

	/** True for "true", "yes" and "1", false for other values, the default when absent. */
	public static boolean getBoolean(String section, String key, boolean defaultValue)
	{
		String value = getValue(section, key, null);
		if (ErrorLog.isEmpty(value))
			return defaultValue;
		value = value.trim();
		return "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "1".equals(value);
	}

	public String get(String section, String key, String defaultValue)
	{
		Map<String, String> values = m_sections.get(section);
		String value = values == null ? null : values.get(key);
		return value != null ? value : defaultValue;
	}

	private void load()
	{
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(new FileInputStream(m_file), StandardCharsets.ISO_8859_1)))
		{
			Map<String, String> section = null;
			String line;
			while ((line = in.readLine()) != null)
			{
				line = line.trim();
				if (line.isEmpty() || line.startsWith(";") || line.startsWith("#"))
					continue;
				if (line.startsWith("[") && line.endsWith("]"))
				{
					String name = line.substring(1, line.length() - 1).trim();
					section = m_sections.get(name);
					if (section == null)
					{
						section = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
						m_sections.put(name, section);
					}
				}
				else if (section != null)
				{
					int eq = line.indexOf('=');
					if (eq > 0)
						section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
				}
			}
		}
		catch (IOException e)
		{
			ErrorLog.err("Cannot read " + m_file + ": " + e);
		}
	}
}
