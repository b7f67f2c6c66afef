/*
 * Forwards values to a callback that is held only weakly; with debugMode off, a callback that has
 * already been collected makes the call a no-op.
 */
package jalrotor.models;

import java.lang.ref.WeakReference;

final class WeakCallback implements Callback
{
	final WeakReference reference;
	
	WeakCallback(WeakReference reference)
	{
		this.reference = reference;
	}
	
	@Override
	public void execute(Object value)
	{
		Callback target = (Callback)reference.get();
		boolean f = ModelManager.debugMode;
		if (!f)
		{
			if (target == null)
				return;
		}
		target.execute(value);
	}
}
