package feature.partitions.ui;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import jclient.ClientContext;

/**
 * The partition detail rows made so far. Rows are held weakly, so a row dropped from its page
 * leaves the registry with it.
 */
final class RowRegistry {
	private static final Set<ClientContext> rows = Collections.newSetFromMap(
			Collections.synchronizedMap(new WeakHashMap<ClientContext, Boolean>()));

	private RowRegistry() {
	}

	static void register(ClientContext row) {
		rows.add(row);
	}
}
