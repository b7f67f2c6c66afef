package obtator.jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * How log lines are written: the timestamp in front of each line, and whether warnings marked as
 * always reported still go through the repeat filter.
 */
public class LogConfig
{
	private final String timestampPattern;
	private final boolean verbose;

	public LogConfig()
	{
		this("yyyy-MM-dd HH:mm:ss.SSS", false);
	}

	public LogConfig(String timestampPattern, boolean verbose)
	{
		this.timestampPattern = timestampPattern;
		this.verbose = verbose;
	}

	public String timestamp()
	{
		return new SimpleDateFormat(timestampPattern).format(new Date());
	}

	public boolean isVerbose()
	{
		return verbose;
	}
}
