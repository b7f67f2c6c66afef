package trader.option.data;

/**
 * An event that carries the option chain of an underlying to the views that show it.
 */
public interface OptionDataEvent {

	OptionChainData getData();
}
