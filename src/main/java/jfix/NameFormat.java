package jfix;

/**
 * Pieces of the names of fixed income securities.
 */
final class NameFormat
{
	private NameFormat()
	{
	}

	/**
	 * The prefix of a security's name: the year of its issue date (yyyyMMdd), e.g. "2019" for
	 * "20190315"; empty when the date is not given.
	 */
	static String prefix(String issueDate)
	{
		return issueDate != null && issueDate.trim().length() >= 4 ? issueDate.trim().substring(0, 4) : "";
	}
}
