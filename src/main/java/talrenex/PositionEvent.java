package talrenex;

/**
 * A position that was added to a position table.
 */
public interface PositionEvent {

    MarkerPosition getPosition();
}
