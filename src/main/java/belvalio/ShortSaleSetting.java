package belvalio;

/**
 * The short sale sizes of one slot: the size that is sold short now and the largest total that the
 * slot reached.
 */
public class ShortSaleSetting
{
	private int m_size;
	private int m_totalSize;

	public int getSize()
	{
		return m_size;
	}

	public void setSize(int size)
	{
		m_size = size;
	}

	public int getTotalSize()
	{
		return m_totalSize;
	}

	public void setTotalSize(int totalSize)
	{
		m_totalSize = totalSize;
	}
}
