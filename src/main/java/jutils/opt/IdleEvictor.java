package jutils.opt;

/**
 * The evictor of an ExpiringCache by default: every idle entry may go.
 */
class IdleEvictor<K> implements RemovalPolicy<K> {

	IdleEvictor(ExpiringCache<K, ?> cache) {
	}

	@Override
	public boolean shouldRemove(K key) {
		return true;
	}
}
