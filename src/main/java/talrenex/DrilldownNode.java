package talrenex;

import java.text.SimpleDateFormat;

import jutils.DateTime;
import jutils.ExpiryKey;

/**
 * A node of a drilldown tree: it knows its parent, and whether it has children of its own. A
 * node of the trades tree stands for an execution.
 */
public interface DrilldownNode {

    /** The parent, or null for a root. */
    DrilldownNode getParent();

    /** True for a node with children. */
    boolean isBranch();

    /** The execution of the node, or null for a node that groups others. */
    Execution getExecution();

    /** True while the order of the node works. */
    boolean isActive();

    /** A time as the trades tree shows it, such as "20240315 16:00:00". */
    static String format(DateTime time) {
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(time);
    }

    /** The day of the time, such as "20240315". */
    static String formatDate(ExpiryKey time) {
        return new SimpleDateFormat("yyyyMMdd").format(time.toDate());
    }
}
