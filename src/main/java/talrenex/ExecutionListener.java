package talrenex;

/**
 * Follows the changes of an execution; the sub-types say which changes.
 */
public interface ExecutionListener {
}
