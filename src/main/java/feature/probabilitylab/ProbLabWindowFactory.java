/*
 * Opens a probability lab window for a view number: it builds a ProbLabWindow from the shared
 * WindowServices, the given secondary window slot and the settings held since construction, then
 * hands it to the window manager together with the previous window configuration.
 */
package feature.probabilitylab;

import jclient.ProbLabWindow;

import belvalio.WindowConfiguration;

import trader.common.SecondaryWindowSlot;

class ProbLabWindowFactory implements trader.common.factory.WindowFactory {
	final ProbLabSettings settings;

	ProbLabWindowFactory(ProbLabSettings settings) {
		this.settings = settings;
	}

	@Override
	public void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig,
				  SecondaryWindowSlot windowSlot) {
		ProbLabWindow window = new ProbLabWindow(trader.common.factory.WindowServices.get(), windowSlot, settings);
		trader.common.factory.WindowServices.get().getWindowManager().openWindow(newViewNum, window, oldViewWindowConfig);
	}
}
