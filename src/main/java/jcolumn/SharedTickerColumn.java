package jcolumn;

/**
 * A ticker column that is shown in two linked tables, under its own id and a shared id.
 */
public class SharedTickerColumn extends TickerColumn {
	private final int m_sharedId;

	public SharedTickerColumn(int id, int sharedId) {
		super(id);
		m_sharedId = sharedId;
	}

	public int getSharedId() {
		return m_sharedId;
	}

	@Override
	public boolean sharesColors() {
		return true;
	}
}
