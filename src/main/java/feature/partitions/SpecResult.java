package feature.partitions;

/**
 * The answer to a request about an account spec, handed to a {@link SpecResultCallback}.
 */
final class SpecResult {
    private SpecResult() {
    }
}
