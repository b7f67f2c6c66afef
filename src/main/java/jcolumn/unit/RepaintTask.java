package jcolumn.unit;

class RepaintTask implements Runnable {
	final PriceEditor editor;

	RepaintTask(final PriceEditor a_this) {
		editor = a_this;
	}

	@Override
	public void run() {
		editor.repaint();
	}
}
