package feature.common.db;

/**
 * A database whose listeners are database listeners; subclasses may refuse or redirect them by
 * overriding addListener and removeListener.
 *
 * @param <T> the type of the items
 */
public abstract class ListenableDatabase<T> extends AbstractDatabase<T> {

    public void addListener(DatabaseListener<T> listener) {
        super.addListener(listener);
    }

    public void removeListener(DatabaseListener<T> listener) {
        super.removeListener(listener);
    }
}
