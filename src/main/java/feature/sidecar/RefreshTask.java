package feature.sidecar;

class RefreshTask implements Runnable {
	final ListBaseNamePanel owner;

	RefreshTask(ListBaseNamePanel panel) {
		this.owner = panel;
	}

	@Override
	public void run() {
		// Submits the owner's name panel.
		ListBaseNamePanel.submitOf(this.owner);
	}
}
