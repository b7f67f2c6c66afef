package elrelin;

/**
 * The columns of the contract selection and derivatives tables. Each has the number its table
 * column is known by; the bond columns that only licensed users may see require compliance.
 */
public enum ColumnIdEnum
{
	SEC_TYPE(0, false),
	SYMBOL(1, false),
	EXCHANGE(2, false),
	CURRENCY(3, false),
	REGULAR_EXPIRY(4, false),
	STRIKE(5, false),
	ORIGINAL_STRIKE(6, false),
	RIGHT(7, false),
	DESCRIPTION(8, false),
	ISSUER(9, true),
	RATING(10, true);

	private final int m_colId;
	private final boolean m_complianceRequired;

	private ColumnIdEnum(int colId, boolean complianceRequired)
	{
		m_colId = colId;
		m_complianceRequired = complianceRequired;
	}

	public int colId()
	{
		return m_colId;
	}

	public boolean isComplianceRequired()
	{
		return m_complianceRequired;
	}
}
