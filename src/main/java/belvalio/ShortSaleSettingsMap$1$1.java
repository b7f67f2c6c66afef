package belvalio;

/**
 * Receives the filled part of an order's short sale size and stores what is still open.
 */
class ShortSaleSettingsMap$1$1
	implements ShortSaleSettingsMap$IShortSaleSizeComputer
{
	ShortSaleSettingsMap$1$1(ShortSaleSettingsMap$1 outer, int size)
	{
		this$0 = outer;
		m_size = size;
	}

	@Override
	public void onSizeComputed(int filled)
	{
		this$0.this$0.setOpenSize(this$0.val$order, m_size - filled);
	}

	final int m_size;
	final ShortSaleSettingsMap$1 this$0;
}
