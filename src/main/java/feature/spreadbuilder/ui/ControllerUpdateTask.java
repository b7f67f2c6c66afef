package feature.spreadbuilder.ui;

/**
 * Re-applies the model that the controller follows, so that its working copy is rebuilt.
 */
class ControllerUpdateTask implements Runnable {
	final SpreadBuilderController owner;

	ControllerUpdateTask(SpreadBuilderController controller) {
		this.owner = controller;
	}

	@Override
	public void run() {
		owner.setModelCopy(SpreadBuilderController.getModel(owner));
	}
}
