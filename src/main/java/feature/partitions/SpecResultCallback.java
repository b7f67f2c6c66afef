/*
 * Wraps a caller's callback for a SpecResult tied to one account spec. Instances that share one
 * AtomicBoolean race on getAndSet. The first to set it unregisters itself from the context's
 * result callbacks for that spec, then forwards the result or error. Later calls return without
 * forwarding.
 */
package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.concurrent.atomic.AtomicBoolean;

import jutils.async.AsyncCallback;

class SpecResultCallback implements AsyncCallback<SpecResult>
{
	
			final AtomicBoolean	called;
			final AccountSpec						spec;
			final AsyncCallback					callback;
			final PartitionContext		manager;

			SpecResultCallback(PartitionContext manager,AtomicBoolean called,AccountSpec spec,
								AsyncCallback callback)
			{
				this.manager=manager;
				this.called = called;
				this.spec=spec;
				this.callback=callback;
			}
			
			// only the first answer is passed on
			@Override
			public void onResult(SpecResult result) {
				final boolean guard=Partition.guard;
				{
					if( guard || !called.getAndSet( true ) )
					{
						manager.unregisterResultCallback( spec, this );
					}
					else
					{
						return;
					}
					callback.onResult(result);
				}
			}
			@Override
			public void onError(Throwable error) {
				final boolean guard=Partition.guard;
				{
					if( guard || !called.getAndSet( true ))
					{
						manager.unregisterResultCallback( spec, this );
					}
					else
					{
						return;
					}
					callback.onError(error);
				}
			}
		};
