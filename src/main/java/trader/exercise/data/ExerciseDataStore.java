package trader.exercise.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The exercise entries of the selected account, by contract id; an entry asked to be updated is
 * stored again, and the listeners hear of it.
 */
public class ExerciseDataStore {
	private final Map<String, Map<Integer, ExerciseEntry>> m_accounts = new ConcurrentHashMap<>();
	private volatile Map<Integer, ExerciseEntry> m_entries = new ConcurrentHashMap<>();
	private final CopyOnWriteArrayList<Consumer<ExerciseEntry>> m_listeners = new CopyOnWriteArrayList<>();
	private boolean m_disposed;

	/** Makes the account's entries the ones that are added and found. */
	public void selectAccount(String accountId) {
		if (!m_disposed) {
			m_entries = m_accounts.computeIfAbsent(accountId, id -> new ConcurrentHashMap<>());
		}
	}

	/** Stores the entry and tells the listeners of it. */
	public void add(ExerciseEntry entry) {
		if (!m_disposed) {
			m_entries.put(entry.getConid(), entry);
			for (Consumer<ExerciseEntry> listener : m_listeners) {
				listener.accept(entry);
			}
		}
	}

	/** The listener hears each entry that is added or updated. */
	public void addListener(Consumer<ExerciseEntry> listener) {
		m_listeners.addIfAbsent(listener);
	}

	/** The entry of the option, or null. */
	public ExerciseEntry findEntry(int conid) {
		return m_entries.get(conid);
	}

	public void requestUpdate(ExerciseEntry entry) {
		add(entry);
	}

	public void dispose() {
		m_disposed = true;
		m_entries.clear();
		m_accounts.clear();
		m_listeners.clear();
	}
}
