/*
 * Walks a resolved partition tree breadth-first from the root, using a list as a first-in,
 * first-out queue.
 */
package feature.partitions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jutils.ErrorLog;

class PartitionTreeIterator implements Iterator<ResolvedPartitionTree>
{
	final ResolvedPartitionTree	root;
	/**
	 * Stays null until the first next(), and hasNext() reads null as "root not yet returned".
	 */
	private List<ResolvedPartitionTree>	pending	= null;

	PartitionTreeIterator( ResolvedPartitionTree root )
	{
		this.root = root;
	}

	@Override
	public boolean hasNext()
	{
		final boolean guard=Partition.guard;
		{
			return guard || (pending == null || !pending.isEmpty());
		}
	}

	@Override
	public ResolvedPartitionTree next()
	{
		final boolean guard=Partition.guard;
		{
			if( guard || pending == null )
			{
				pending = new ArrayList<ResolvedPartitionTree>();
				pending.add( root );
			}
			// Takes the oldest node and queues its children; for root A with children B and C,
			// this yields A, B, C, then their children.
			ResolvedPartitionTree next = pending.remove( 0 );
			pending.addAll( next.getChildren() );
			return next;
		}
	}

	@Override
	public void remove()
	{
		ErrorLog.err( "Unsupported operation" );
	}
}
