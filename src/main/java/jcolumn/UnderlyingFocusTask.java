package jcolumn;

/**
 * Selects the whole text of the underlying's field once its focus event has been handled, so that
 * typing replaces it.
 */
class UnderlyingFocusTask implements Runnable {
	private final EditableUnderlyingFocusListener m_listener;

	UnderlyingFocusTask(EditableUnderlyingFocusListener listener) {
		m_listener = listener;
	}

	@Override
	public void run() {
		m_listener.format.selectAll();
	}
}
