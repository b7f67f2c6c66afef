package generictick;

/**
 * A tick type whose updates come as events of a record.
 */
public interface TickEventType extends TickType {
}
