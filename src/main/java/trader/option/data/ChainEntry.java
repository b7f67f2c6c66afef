package trader.option.data;

/**
 * An entry of an option chain table: a chain heading or one of the option rows it expands to.
 */
public interface ChainEntry {
}
