/*
 * Collects account keys from the top-level children of a partition tree into the given set, then
 * sends the benchmark request for that set. With the flag set, it takes only children that are not
 * available themselves. Otherwise a childless non-group child is taken itself, and any other child
 * contributes its available non-group children.
 */
package feature.partitions;

import java.util.Set;

import jutils.ValueCallback;

class PartitionLeafCollector implements ValueCallback<PartitionTree>
{
	final boolean							flag;
	final Set										target;
	final BenchmarkRequest owner;

	PartitionLeafCollector( BenchmarkRequest owner,boolean flag, Set target )
	{
		this.owner=owner;
		this.flag = flag;
		this.target = target;
	}
	@Override
	public void accept(PartitionTree tree)
	{
		for( Partition vp : tree.getChildren() )
		{
			if( flag )
			{
				// only the partitions that are not available themselves
				if( !vp.isAvailable() )
					target.add( BenchmarkRequest.accountKeyOf( owner, vp.getAccountSpec() ) );
				continue;
			}
			if( vp.getChildren().isEmpty() && !vp.getAccountSpec().isGroup() )
			{
				target.add( BenchmarkRequest.accountKeyOf( owner, vp.getAccountSpec() ) );
				continue;
			}
			// otherwise the available children that are no groups
			for( Partition child : vp.getChildren() )
			{
				if( child.isAvailable() && !child.getAccountSpec().isGroup() )
					target.add( BenchmarkRequest.accountKeyOf( owner, child.getAccountSpec() ) );
			}
		}
		BenchmarkRequest.sendRequest( owner, target );
	}
}
