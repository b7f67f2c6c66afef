package talrenex;

import java.util.List;

/**
 * A feed of executions, such as a trade report: it names itself and holds what it delivered.
 */
public interface TradeSource {

    /** The id that orders and allocations name the feed by. */
    String getId();

    /** The executions delivered so far, in arrival order. */
    List<Execution> getExecutions();
}
