package feature.partitions;

/**
 * Marks the package-level constructor of NlvRequest; callers pass null.
 */
final class NlvRequestAccessTag {
    private NlvRequestAccessTag() {
    }
}
