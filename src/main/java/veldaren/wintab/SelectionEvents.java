package veldaren.wintab;

/**
 * The model events that a selection posts: when an item is selected, when the selection is done,
 * and when it is reset.
 */
public interface SelectionEvents {

    ModelEvent getSelectedEvent();

    ModelEvent getDoneEvent();

    ModelEvent getResetEvent();
}
