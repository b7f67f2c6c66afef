/*
 * Unique name generator that counts a name as taken when the layout tracker finds a watchlist
 * under it.
 */
package feature.watchlist;

import jutils.UniqueNameGenerator;

final class NameUniquenessValidator extends UniqueNameGenerator {
	final LayoutTracker tracker;

	NameUniquenessValidator(final LayoutTracker owner, final String src, final int id) {
		super(src, id);
		tracker = owner;
	}

	@Override
	public boolean exists(final String name) {
		return tracker.find(name) != null;
	}
}
