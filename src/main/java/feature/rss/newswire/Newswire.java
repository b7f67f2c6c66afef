package feature.rss.newswire;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The newswires of the session. Tasks that wait for a kind of newswire run once it becomes
 * available, or at once when it already is.
 */
public class Newswire {
	private final Set<NewswireType> available = EnumSet.noneOf(NewswireType.class);
	private final Map<NewswireType, List<Runnable>> waiting = new EnumMap<NewswireType, List<Runnable>>(NewswireType.class);

	public void whenAvailable(NewswireType type, Runnable task) {
		synchronized (this) {
			if (!available.contains(type)) {
				waiting.computeIfAbsent(type, t -> new ArrayList<Runnable>()).add(task);
				return;
			}
		}
		task.run();
	}

	/** Marks the kind available and runs the tasks that waited for it. */
	public void setAvailable(NewswireType type) {
		List<Runnable> tasks;
		synchronized (this) {
			available.add(type);
			tasks = waiting.remove(type);
		}
		if (tasks != null) {
			for (Runnable task : tasks) {
				task.run();
			}
		}
	}
}
