package com.ib.nia.omed.view;

/**
 * Selects the whole field once the focus change is done, so that the formatted field's own focus
 * handling does not undo the selection.
 */
class FocusGainedTask implements Runnable {

	final DeferredFocusListener listener;

	FocusGainedTask(final DeferredFocusListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		FormattedCellField.getField(listener.owner).selectAll();
	}

}
