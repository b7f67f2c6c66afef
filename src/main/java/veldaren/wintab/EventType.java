package veldaren.wintab;

/**
 * The kinds of events of a setting, which are model events of their own.
 */
public interface EventType extends ModelEvent {
}
