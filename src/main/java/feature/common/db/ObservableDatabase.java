package feature.common.db;

/**
 * A database that windows observe: they register as listeners and follow its changes.
 *
 * @param <T> the type of the items
 */
public abstract class ObservableDatabase<T> extends ListenableDatabase<T> {
}
