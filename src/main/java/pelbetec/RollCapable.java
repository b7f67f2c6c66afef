package pelbetec;

/**
 * An action that rolls a position into the next contract.
 */
public interface RollCapable {
}
