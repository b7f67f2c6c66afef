package talrenex;

/**
 * A listener of trade reports that also takes the executions that move positions, such as
 * transfers.
 */
public interface PositionListener extends RecordListener {
}
