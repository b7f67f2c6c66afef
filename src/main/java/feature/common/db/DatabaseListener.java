package feature.common.db;

/**
 * A listener of a database.
 *
 * @param <T> the type of the items
 */
public interface DatabaseListener<T> extends UpdateListener<T> {
}
