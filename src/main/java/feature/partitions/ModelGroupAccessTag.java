package feature.partitions;

/**
 * Marks the package-level constructor of ModelGroup; callers pass null.
 */
final class ModelGroupAccessTag {
    private ModelGroupAccessTag() {
    }
}
