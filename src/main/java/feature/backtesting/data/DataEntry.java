package feature.backtesting.data;

/**
 * An entry of the tool's data that its item filters select.
 */
public interface DataEntry {
}
