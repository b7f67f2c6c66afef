package jfix;

/**
 * The build of the running program, as its jar manifest gives it (Implementation-Version, such
 * as "10.19.1072"): the build number is its last part.
 */
public final class BuildInfo
{
	private static volatile Integer s_buildNo;

	private BuildInfo()
	{
	}

	/** The build number, read once; 0 when the program does not run from a versioned jar. */
	public static int buildNo()
	{
		Integer buildNo = s_buildNo;
		if (buildNo == null)
		{
			String version = BuildInfo.class.getPackage() == null ? null : BuildInfo.class.getPackage().getImplementationVersion();
			int value = 0;
			if (version != null)
			{
				String last = version.substring(version.lastIndexOf('.') + 1).replaceAll("[^0-9]", "");
				try
				{
					value = last.isEmpty() ? 0 : Integer.parseInt(last);
				}
				catch (NumberFormatException e)
				{
					value = 0;
				}
			}
			s_buildNo = buildNo = value;
		}
		return buildNo;
	}
}
