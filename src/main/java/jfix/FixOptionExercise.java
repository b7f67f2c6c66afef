package jfix;

/**
 * What the holder of an option asks to be done with it at expiry, with the value sent for it in
 * an exercise request.
 */
public enum FixOptionExercise
{
	EXERCISE(1),
	LAPSE(2),
	/** Keep the position as it is; no request is sent. */
	HOLD(0),
	/** Let the clearing house decide as it would by default. */
	DO_NOTHING(3);

	private final int m_fixValue;

	private FixOptionExercise(int fixValue)
	{
		m_fixValue = fixValue;
	}

	public int getFixValue()
	{
		return m_fixValue;
	}
}
