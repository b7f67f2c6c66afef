package jutils;

import javax.swing.JDialog;

/**
 * A message posted to a RequestProcessor: it puts its content into the processor's dialog.
 */
public interface Request {

	void apply(JDialog dialog);
}
