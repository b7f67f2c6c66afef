/*
 * Holds one add of a key into a combo model on the owning filter button, so the add can run as a
 * separate task.
 */
package trader.option.gui;

import jalrorio.ComboModel;

class AsyncAddRunnable implements Runnable 
{
	final ComboModel model;
	final String key;
	final ChainFilterButton owner;
	
	AsyncAddRunnable(ChainFilterButton owner, ComboModel model, String key) 
	{
		this.owner = owner;
		this.model = model;
		this.key = key;
	}

	@Override
	public void run() 
	{
		owner.add(model, key, false);
	}
}
