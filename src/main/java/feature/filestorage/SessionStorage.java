package feature.filestorage;

/**
 * A storage's secondary data as the running session holds it.
 */
public interface SessionStorage extends SecondaryDataAccess {
}
