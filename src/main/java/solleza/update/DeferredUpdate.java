/*
 * Packages an updater and one update as a Runnable whose run passes the update to updater.handle.
 */
package solleza.update;

class DeferredUpdate implements Runnable
{
	final GraphUpdate update;
	final GraphUpdaterBase updater;
	
	DeferredUpdate(GraphUpdaterBase updater, GraphUpdate update)
	{
		this.updater = updater;
		this.update = update;
	}
	
	@Override
	public void run()
	{
		updater.handle(update);
	}
}
