package belvalio;

/**
 * Receives the short sale size computed for an order, in units of the contract sold short.
 */
interface ShortSaleSettingsMap$IShortSaleSizeComputer
{
	void onSizeComputed(int size);
}
