package talrenex;

/**
 * Picks the executions that a window or a report shows.
 */
public abstract class ExecutionFilter {

    public abstract boolean matches(Execution execution);
}
