/*
 * Restores a saved spread builder window. Configurations not marked for restore are skipped with a
 * warning. Otherwise a plain selection named for the builder is passed, with the kind id and
 * configuration, to the main window's restorer.
 */
package feature.spreadbuilder.ui;

import belvalio.WindowConfiguration;

import jutils.ClientUtils;

import trader.common.WindowResources;
import trader.common.factory.MainWindowProvider;
import trader.common.factory.WindowRestoreHandler;

class WindowRestorer implements WindowRestoreHandler {
	final SpreadBuilderWindow host;

	WindowRestorer(SpreadBuilderWindow window) {
		this.host = window;
	}

	public void restore(int kindId, WindowConfiguration configuration,
			WindowResources resources) {
		if(!configuration.shouldRestore()) {
			ClientUtils.warn("Not restoring Spread Builder");
			return;
		}
		
		PlainSelection selection = new PlainSelection(this,
				MainWindowProvider.getMainWindow(), resources, "Spread Builder");
		MainWindowProvider.getMainWindow().getWindowRestorer()
				.restore(kindId, selection, configuration);
	}
}
