package talrenex;

/**
 * Follows the executions of orders as they arrive or change.
 */
public interface OrderUpdateListener extends ExecutionListener {
}
