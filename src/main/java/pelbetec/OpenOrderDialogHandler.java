/*
 * Selection action that queues an OpenOrderDialogTask holding the handler and selection with
 * SwingUtilities.invokeLater, so apply returns before the task runs on the event thread.
 */
package pelbetec;

import javax.swing.SwingUtilities;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionAction;

import trader.common.hotkey.HotkeyHandler;

final class OpenOrderDialogHandler implements SelectionAction {

	@Override
	public void apply(
		final HotkeyHandler handler,
		final SelectedItem selection) {
		
		SwingUtilities.invokeLater(
			new OpenOrderDialogTask(this, handler, selection));

	}
}
