package trader.exercise.data;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The exercise entries of an account, by contract id; the entries asked to be updated wait in a
 * set until the next refresh.
 */
public class ExerciseDataStore {
	private final Map<Integer, ExerciseEntry> m_entries = new ConcurrentHashMap<>();
	private final Set<ExerciseEntry> m_pendingUpdates = ConcurrentHashMap.newKeySet();
	private boolean m_disposed;

	public void add(ExerciseEntry entry) {
		if (!m_disposed) {
			m_entries.put(entry.getConid(), entry);
		}
	}

	/** The entry of the option, or null. */
	public ExerciseEntry findEntry(int conid) {
		return m_entries.get(conid);
	}

	public void requestUpdate(ExerciseEntry entry) {
		if (!m_disposed) {
			m_pendingUpdates.add(entry);
		}
	}

	/** Takes the entries waiting to be updated. */
	public Set<ExerciseEntry> takePendingUpdates() {
		Set<ExerciseEntry> pending = ConcurrentHashMap.newKeySet();
		pending.addAll(m_pendingUpdates);
		m_pendingUpdates.removeAll(pending);
		return pending;
	}

	public void dispose() {
		m_disposed = true;
		m_entries.clear();
		m_pendingUpdates.clear();
	}
}
