package talrenex;

/**
 * Sorts executions by what they do.
 */
public final class ExecutionUtil {

    private ExecutionUtil() {
    }

    /** True for an execution that moves a position rather than trading it, such as a transfer. */
    public static boolean isPositionRelated(Execution execution) {
        return execution instanceof TransferPosition;
    }
}
