/*
 * Adapts a Callback by running each value through a Transformer and passing the result to the
 * wrapped target.
 */
package jalrotor.models;

import jutils.pattern.functor.Transformer;

final class MappedCallback implements Callback
{
	final Callback target;
	final Transformer transform;

	/* package */MappedCallback(Callback target, Transformer transform)
	{
		this.target = target;
		this.transform = transform;
	}

	@Override
	public void execute(Object obj)
	{
		target.execute(transform.transform(obj));
	}
}
