/*
 * Assembles the window from the setup's parts, then packs the frame, refreshes the controller's
 * view and displays the frame. Packing first lets the frame appear at its computed size.
 */
package feature.spreadbuilder.ui;

class WindowOpenTask implements Runnable {
	final SpreadBuilderSetup window;

	WindowOpenTask(SpreadBuilderSetup context) {
		this.window = context;
	}

	public void run() {
		WindowAssembler.assemble(
				window.owner,
				window.source,
				window.frame, 
				window.controller,
				window.model,
				window.fontType,
				window.state);
		window.frame.pack();
		window.controller.getView().refresh();
		window.frame.display();
	}
}
