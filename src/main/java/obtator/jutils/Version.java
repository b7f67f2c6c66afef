/*
 * Holds a four-part version number, parses it from text such as the Java version string, and
 * orders versions by major, minor, micro, then build. equals and hashCode use the same four fields
 * as compareTo, so equal versions compare as zero and hash alike.
 */
package obtator.jutils;

public class Version implements Comparable<Version>
{
	private int major, minor, micro, build;

	public int getMajor()
	{
		return major;
	}

	public int getMinor()
	{
		return minor;
	}

	public int getMicro()
	{
		return micro;
	}

	public int getBuild()
	{
		return build;
	}

	public Version(int i, int j, int k, int m)
	{
		super();

		major = i;
		minor = j;
		micro = k;
		build = m;
	}

	/**
	 * Splits off the build after the first underscore, then reads up to three dot-separated
	 * numbers; null text leaves all four at zero. Example: "1.8.0_292" gives 1, 8, 0 and build
	 * 292, "11.0.2" gives 11, 0, 2 and build 0, and a non-numeric part, as in "17-ea", becomes 0.
	 */
	public Version(String s)
	{
		super();

		if (s == null)
		{
			return;
		}

		String[] sparts = null;
		String[] vparts = null;

		sparts = s.split("_");

		if (sparts != null && sparts.length >= 2)
		{
			build = parseOrDefault(sparts[1], 0);
			s = sparts[0];
		}

		vparts = s.split("\\.");

		if (vparts != null)
		{
			int nextPart = 0;
			String part = (vparts.length > nextPart) ? vparts[nextPart++] : null;

			major = parseOrDefault(part, 0);

			part = (vparts.length > nextPart) ? vparts[nextPart++] : null;

			minor = parseOrDefault(part, 0);

			part = (vparts.length > nextPart) ? vparts[nextPart++] : null;

			micro = parseOrDefault(part, 0);
		}
	}

	public boolean isOdd()
	{
		return major > 0;
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		
		result = prime * result + major;
		result = prime * result + minor;
		result = prime * result + micro;
		result = prime * result + build;
		
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		return this == obj || ((obj != null && this.getClass() == obj.getClass()) &&
			compareTo((Version) obj) == 0);
	}
	
	@Override
	public int compareTo(Version v)
	{
		int d = this.getMajor() - v.getMajor();
		
		if (d != 0)
		{
			return d;
		}

		d = this.getMinor() - v.getMinor();
		
		if (d != 0)
		{
			return d;
		}

		d = this.getMicro() - v.getMicro();
		
		if (d != 0)
		{
			return d;
		}

		return this.getBuild() - v.getBuild();
	}
	
	public boolean isAtLeast(Version v)
	{
		return compareTo(v) >= 0;
	}
	
	@Override
	public String toString()
	{
		return Integer.toString(major) + "." + minor + "." + micro + "_" + build;
	}
	
	/**
	 * Trims the text before parsing; null or unparsable text yields d.
	 */
	private static int parseOrDefault(String s, int d)
	{
		try
		{
			return Integer.parseInt(s != null ? s.trim() : "" + d);
		}
		catch (NumberFormatException e)
		{
			return d;
		}
	}
	
	public static Version current()
	{
		return new Version(System.getProperty("java.version"));
	}
}
