package feature.common.db;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A store of items found by their id. It tells its listeners about every item that is inserted,
 * updated or deleted.
 *
 * @param <T> the type of the items
 */
public abstract class AbstractDatabase<T> {

    /**
     * What happened to an item. INSERT, UPDATE and DELETE are what the databases report; stores of
     * entities report ADDED, UPDATED and REMOVED.
     */
    public enum ChangeStateType {
        INSERT,
        UPDATE,
        DELETE,
        ADDED,
        UPDATED,
        REMOVED
    }

    private final List<UpdateListener<T>> m_listeners = new CopyOnWriteArrayList<UpdateListener<T>>();

    /**
     * @return the item with the id, or what the database returns for an unknown id
     */
    public abstract T findById(Integer id);

    public void addListener(UpdateListener<T> listener) {
        if (listener != null && !m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void removeListener(UpdateListener<T> listener) {
        m_listeners.remove(listener);
    }

    /**
     * Tells every listener about the change, on the calling thread.
     */
    public void fireChange(DatabaseChangeEvent<T> event) {
        for (UpdateListener<T> listener : m_listeners) {
            listener.databaseChanged(event);
        }
    }
}
