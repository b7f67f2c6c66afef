package feature.fx.cell;

/**
 * Told when the price cells it listens to change.
 */
public interface CellListener {
	void onChange();
}
