/*
 * Saves the main window's width and height as integers under IBGateway/MainWindow.Width and
 * IBGateway/MainWindow.Height in a caller-supplied store, only when the store loads for the given
 * key and LoginSessionHolder.saveCounter is zero.
 */
package obtator.belvalio;

import java.awt.Dimension;

class MainWindowSizeTask implements Runnable
{
	final String settingsKey;
	final Dimension size;
	final SettingsStore store;

	MainWindowSizeTask(SettingsStore store,String settingsKey,final Dimension size)
	{
		this.store = store;
		this.settingsKey = settingsKey;
		this.size = size;
	}

	
	public void run() {
		boolean rv = store.load(settingsKey);

		if ((LoginSessionHolder.saveCounter == 0) && rv)
		{
			store.setInt("IBGateway","MainWindow.Width",size.width);	
			store.setInt("IBGateway","MainWindow.Height",size.height);
			
			SettingsStore.save(store, settingsKey);			
		}
	}
}
