package feature.sidecar;

/**
 * Supplies an item to a model.
 */
public interface ItemSupplier<D extends SideCarItem<I>, I> {
	/**
	 * Returns the item the supplier currently provides.
	 */
	D getItem();
}
