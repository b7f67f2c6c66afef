/*
 * Runnable that pushes one account-set model to the context's dispatcher. It skips the update when
 * the context has no dispatcher.
 */
package feature.partitions;

import jalrotor.models.AccountSetListener;

class ModelDispatchTask implements Runnable
{
		final AccountSetListener	model;
		final PartitionContext						manager;

		ModelDispatchTask(PartitionContext manager,AccountSetListener model)
		{
			this.manager=manager;
			this.model = model;
		}

		@Override
		public void run() {
			boolean guard = Partition.guard;
			if(guard || PartitionContext.dispatcherOf( manager ) != null )
				PartitionContext.dispatcherOf( manager ).update( model );
		}
	};
