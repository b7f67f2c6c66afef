package talrenex;

/**
 * The columns of the tables of executions, which differ by the kind of window that shows them.
 */
public final class ExecTableColumnCollection {

    private ExecTableColumnCollection() {
    }

    /** The kinds of window that have executions tables of their own. */
    public enum WinType {
        TRADES,
        REBALANCE
    }
}
