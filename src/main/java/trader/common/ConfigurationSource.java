package trader.common;

/**
 * Where a window's configuration comes from: the slot it restores into by default.
 */
public interface ConfigurationSource {
	SecondaryWindowSlot getDefaultSlot();
}
