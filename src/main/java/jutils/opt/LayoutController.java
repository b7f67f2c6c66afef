package jutils.opt;

/**
 * The evictor of an ExpiringCache by default: every idle entry may go.
 */
class LayoutController<K> implements ActionException<K> {

	LayoutController(ExpiringCache<K, ?> cache) {
	}

	@Override
	public boolean shouldRemove(K key) {
		return true;
	}
}
