package jclient;

/**
 * The state of the view that a row is shown in, handed to the row when the view changes so that
 * the row shows its values anew.
 */
public interface ViewState {
}
