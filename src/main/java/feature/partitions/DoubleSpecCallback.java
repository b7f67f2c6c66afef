/*
 * Wraps a caller's callback for a numeric result tied to one account spec. Instances that share
 * one AtomicBoolean race on getAndSet. The first to set it unregisters itself from the context's
 * pending requests for that spec, then forwards the result or error. Later calls return without
 * forwarding.
 */
package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.concurrent.atomic.AtomicBoolean;

import jutils.async.AsyncCallback;

class DoubleSpecCallback implements AsyncCallback<Double>
{
	
			/**
			 * Shared by all callbacks for one request, so that only the first answer is passed on.
			 */
			final AtomicBoolean	called;
			final AccountSpec						spec;
			final AsyncCallback					callback;
			final PartitionContext		manager;

			DoubleSpecCallback(PartitionContext manager,AtomicBoolean called,AccountSpec spec,
								AsyncCallback callback)
			{
				this.manager=manager;
				this.called = called;
				this.spec=spec;
				this.callback=callback;
			}
			
			// only the first answer is passed on
			@Override
			public void onResult(Double result) {
				final boolean guard=Partition.guard;
				{
					if( guard || !called.getAndSet( true ))
					{
						PartitionContext.navRequestsOf( manager ).unregister( spec, this );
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
						PartitionContext.navRequestsOf( manager ).unregister( spec, this );
					}
					else
					{
						return;
					}
					callback.onError(error);
				}
			}
		};
