package jutils;

/**
 * Handles the OK of a dialog: true lets the dialog close.
 */
public interface OkHandler {

	boolean onOk();
}
