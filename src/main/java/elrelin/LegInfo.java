package elrelin;

/**
 * One leg of a combo definition: the leg's contract, its ratio and its side ('1' buy, '2' sell).
 */
public class LegInfo
{
	private final int m_conid;
	private final int m_ratio;
	private final char m_side;

	public LegInfo(int conid, int ratio, char side)
	{
		m_conid = conid;
		m_ratio = ratio;
		m_side = side;
	}

	public int getConid()
	{
		return m_conid;
	}

	public int getRatio()
	{
		return m_ratio;
	}

	public char getSide()
	{
		return m_side;
	}
}
