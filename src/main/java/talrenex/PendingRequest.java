package talrenex;

/**
 * A request for the accounts of a group that has not been answered yet.
 */
public interface PendingRequest {
}
