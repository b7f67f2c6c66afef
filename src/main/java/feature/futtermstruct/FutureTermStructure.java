package feature.futtermstruct;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import trader.common.factory.ToolWindow;
import trader.tab.MultiTabFrame;
import trader.tab.TabPlacement;

/**
 * The futures term structure windows of the application, registered with the application
 * factory; open() shows a new one.
 */
public class FutureTermStructure implements ToolWindow {
	/** Opens a new futures term structure window: a tabbed frame that holds the window's tab. */
	public FutTermFeature open() {
		final FutTermFeature feature = new FutTermFeature(null);
		final MultiTabFrame frame = new MultiTabFrame(feature.getContractPanel().getWindowTitle());
		frame.addTab(feature.getContractPanel(), TabPlacement.DEFAULT);
		// closing the frame ends the tab and the model's subscriptions
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				feature.destroy();
				frame.dispose();
			}
		});
		frame.pack();
		feature.getContractPanel().onTabableReady();
		return feature;
	}
}
