package feature.filestorage;

/**
 * Something whose changes are reported to accessors.
 */
public interface Observable {
}
