/*
 * Task that submits the owning name panel's input through the panel's static submit helper.
 */
package feature.sidecar;

class NameSubmitTask implements Runnable {
	final ListBaseNamePanel owner;

	NameSubmitTask(ListBaseNamePanel panel) {
		this.owner = panel;
	}

	@Override
	public void run() {
		ListBaseNamePanel.submitOf(this.owner);
	}
}
