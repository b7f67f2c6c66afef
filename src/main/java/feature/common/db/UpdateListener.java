package feature.common.db;

/**
 * Hears about the changes of a database. The database calls databaseChanged; each callback reads
 * the next one, databaseChanged, onChange, onDatabaseChanged, onDatabaseChange, onChanged, onDataChanged,
 * onTemplateChanged, so a listener overrides the one it names.
 *
 * @param <T> the type of the items
 */
public interface UpdateListener<T> {

    default void databaseChanged(DatabaseChangeEvent<T> event) {
        onChange(event);
    }

    default void onChange(DatabaseChangeEvent<T> event) {
        onDatabaseChanged(event);
    }

    default void onDatabaseChanged(DatabaseChangeEvent<T> event) {
        onDatabaseChange(event);
    }

    default void onDatabaseChange(DatabaseChangeEvent<T> event) {
        onChanged(event);
    }

    default void onChanged(DatabaseChangeEvent<T> event) {
        onDataChanged(event);
    }

    default void onDataChanged(DatabaseChangeEvent<T> event) {
        onTemplateChanged(event);
    }

    /**
     * The last callback: a listener that overrides none of them ignores the change.
     */
    default void onTemplateChanged(DatabaseChangeEvent<T> event) {
    }
}
