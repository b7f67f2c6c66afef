package trader.option.data;

/**
 * Hears when the option data changes; the property tells what changed, 0 for the rows.
 */
public interface OptionDataListener {

	void onDataChanged(int property);
}
