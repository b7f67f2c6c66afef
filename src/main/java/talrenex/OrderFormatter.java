package talrenex;

/**
 * Formats the fields of the execution of a tree node by their FIX tag, such as 14 for the
 * filled quantity or 6 for the average price.
 */
public class OrderFormatter {

    /** The value of the tag in the node's execution report; empty when it has none. */
    public String format(int tag, DrilldownNode node) {
        Execution execution = node.getExecution();
        String value = execution == null ? null : execution.getField(tag);
        return value == null ? "" : value;
    }
}
