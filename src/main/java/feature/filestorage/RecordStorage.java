package feature.filestorage;

/**
 * A storage's main data kept as records in memory.
 */
public interface RecordStorage extends PrimaryDataAccess {
}
