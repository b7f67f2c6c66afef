package veldaren.wintab;

/**
 * The event that stands for no change at all, shared as {@link ModelEvent#NONE}.
 */
public class NoneModelEvent extends NullModelEvent {
}
