package feature.mdbuttons;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.record.AccessLevelObserver;
import jclient.record.IAccessLevelListener;

/**
 * The observers of the market data access level of each record.
 */
public final class AccessLevelRegistry {
	private static final Map<Object, List<AccessLevelObserver<?>>> s_observers = new ConcurrentHashMap<Object, List<AccessLevelObserver<?>>>();

	private AccessLevelRegistry() {
	}

	public static void add(Object record, AccessLevelObserver<?> observer) {
		s_observers.compute(record, (k, list) -> {
			List<AccessLevelObserver<?>> result = list != null ? list : new CopyOnWriteArrayList<AccessLevelObserver<?>>();
			result.add(observer);
			return result;
		});
	}

	public static void remove(Object record, AccessLevelObserver<?> observer) {
		s_observers.computeIfPresent(record, (k, list) -> {
			list.remove(observer);
			return list.isEmpty() ? null : list;
		});
	}

	/** Tells the observers of the record that its access level changed. */
	@SuppressWarnings("unchecked")
	public static <T> void changed(T record, IAccessLevelListener.Action action) {
		List<AccessLevelObserver<?>> list = s_observers.get(record);
		if (list != null) {
			for (AccessLevelObserver<?> observer : list) {
				((AccessLevelObserver<T>) observer).onAccessLevelChanged(record, action);
			}
		}
	}
}
