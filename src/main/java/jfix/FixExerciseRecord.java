package jfix;

/**
 * An option exercise instruction that the server has on record for a contract: whether it can
 * still be revoked (lapsed or changed) before the cut-off.
 */
public class FixExerciseRecord
{
	private final int m_conId;
	private final boolean m_revocable;

	public FixExerciseRecord(int conId, boolean revocable)
	{
		m_conId = conId;
		m_revocable = revocable;
	}

	public int getConId()
	{
		return m_conId;
	}

	public boolean isRevocable()
	{
		return m_revocable;
	}
}
