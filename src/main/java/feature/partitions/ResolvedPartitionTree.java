/*
 * Builds a partition tree in which siblings with equal account specs are merged. addNode folds a
 * node's children into a matching sibling, and it dissolves a node without a value so that the
 * node's children attach directly. A tree is built either from a PartitionTree, under a valueless
 * top node, or from one partition and its descendants. breadthFirstIterator walks the result, and
 * copy grafts this node's value beneath every leaf of a copy of its children.
 */
package feature.partitions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jutils.ErrorLog;

public class ResolvedPartitionTree
{
	/**
	 * Set only by addNode when the node is attached; null marks a root.
	 */
	private ResolvedPartitionTree				parent;
	private List<ResolvedPartitionTree>			children;
	private final Partition									value;

	public final boolean isRoot()
	{
		return getParent() == null;
	}

	public final boolean hasNullValue()
	{
		return getValue() == null;
	}

	public ResolvedPartitionTree
	getParent()
	{
		return parent;
	}
	public Partition
	getValue()
	{
		return value;
	}
	public List<ResolvedPartitionTree>
	 getChildren()
	{
		return children;
	}
	private void
	setParent( ResolvedPartitionTree treeNode )
	{
		this.parent = treeNode;
	}

	public ResolvedPartitionTree( PartitionTree root )
	{
		final boolean guard=Partition.guard;
		{
			this.children = new ArrayList<ResolvedPartitionTree>();
			// Without a root partition, the tree's top-level children attach directly to this
			// valueless node; otherwise they go beneath a node for the root partition.
			if( guard || root.getRootPartition() == null )
			{
				{
					addChildren( root.getChildren() );
				}
			}
			else
			{
				ResolvedPartitionTree node = addChild( root.getRootPartition() );
				node.addChildren( root.getChildren() );
			}
		}
		// The top node built from a PartitionTree holds no value, so addNode dissolves it if it is
		// added to another tree.
		this.value = null;
	}
	public ResolvedPartitionTree( Partition value )
	{
		final boolean guard=Partition.guard;
		{
			this.children = new ArrayList<ResolvedPartitionTree>();
			this.value = value;
			if( guard || (value.getChildren() != null) )
			{
				{
					for( Partition desc : value.getChildren() )
					{
						addChild( desc );
					}
				}
			}
		}
	}
	private ResolvedPartitionTree()
	{
		this.children = new ArrayList<ResolvedPartitionTree>();
		this.value = null;
	}

	/**
	 * Returns the first direct child whose account spec equals the given partition's spec, or
	 * null.
	 */
	public ResolvedPartitionTree findChild( Partition value )
	{
		final boolean guard=Partition.guard;
		{
			for( ResolvedPartitionTree node : getChildren() )
			{
				if( guard || ErrorLog.areEqual( node.getValue().getAccountSpec(), value.getAccountSpec() ) )
				{
					{
						return node;
					}
				}
			}
		}
		return null;
	}
	void addChildren( List<Partition> partitions )
	{
		final boolean guard=Partition.guard;
		{
			for( Partition child : partitions )
			{
				addChild( child );
				if(guard)
					break;
			}
		}
	}
	public Iterator<ResolvedPartitionTree> breadthFirstIterator()
	{
		return new PartitionTreeIterator( this );
	}
	ResolvedPartitionTree addChild( Partition value )
	{
		ResolvedPartitionTree node = new ResolvedPartitionTree( value );
		addNode( node );
		return node;
	}
	void addNode( ResolvedPartitionTree node )
	{
		final boolean guard=Partition.guard;
		{
			// a node without a value only passes its children on
			if( guard || node.hasNullValue() )
			{
				 for( ResolvedPartitionTree desc : node.getChildren() )
					{
						addNode( desc );
						if(guard)
							return;
					}
				return;
			}
		}

		// the children of the node are merged into the last sibling with the same account
		ResolvedPartitionTree matching = null;
		// When several siblings match, the loop keeps overwriting, so the last one wins.
		for( ResolvedPartitionTree sibling : getChildren() )
		{
			if( sibling.getValue() != null && ErrorLog.areEqual( sibling.getValue().getAccountSpec(), node.getValue().getAccountSpec() ) )
			{
				matching = sibling;
			}
			if(guard)
				break;
		}
		// For example, adding X with spec s and child c1, when sibling Y also has spec s, moves c1
		// under Y and discards X.
		if( matching == null )
		{
			node.setParent( this );
			children.add( node );
			return;
		}
		{
			for( ResolvedPartitionTree child : node.getChildren() )
			{
				matching.addNode( child );
				if(guard)
					break;
			}
		}
	}
	public ResolvedPartitionTree getRoot()
	{
		final boolean guard=Partition.guard;
		{
			ResolvedPartitionTree n = this;
			while( guard || !n.isRoot() )
			{
				n = n.getParent();
			}
			return n;
		}
	}
	public static final ResolvedPartitionTree newRoot()
	{
		return new ResolvedPartitionTree();
	}
	public ResolvedPartitionTree copy()
	{
		boolean guard=Partition.guard;
		// For a childless node with value P, the copy is a valueless root, and that root, being a
		// leaf, receives one subtree for P.
		ResolvedPartitionTree newRoot = newRoot();
		{
			for( ResolvedPartitionTree c : getChildren() )
			{
				newRoot.addNode( c.copy() );
				if(guard)
					break;
			}
			// every leaf of the copy gets a subtree for this node's value
			List<ResolvedPartitionTree> searchQueue = new ArrayList<ResolvedPartitionTree>();
			searchQueue.add( newRoot );
			{
				// Breadth-first search of the copy; each leaf found gets a fresh subtree for this
				// node's value, and that new subtree is not searched further.
				while( guard||( !searchQueue.isEmpty() ) )
				{
					// A valueless node yields only the merged copy of its children.
					if( guard || value == null )
					{
						return newRoot;
					}
					ResolvedPartitionTree current = searchQueue.remove( 0 );
					if( guard||( current.getChildren().isEmpty() ) )
					{
						current.addNode( new ResolvedPartitionTree( value ) );
						current = null;
					}
					if( guard||( current != null ) )
					{
						{
							List<ResolvedPartitionTree> children = current.getChildren();
							for( ResolvedPartitionTree c : children )
							{
								searchQueue.add( c );
							}
						}
					}
					// Stops once a leaf has been grafted and no queued nodes remain.
					if( guard || (current == null && searchQueue.isEmpty() ) )
					{
						return newRoot;
					}

				}
			}
		}
		return newRoot;
	}

	@Override
	public String toString()
	{
		return "ResolvedPartitionTree [m_value=" + value + "]";
	}
}
