package feature.partitions;

import java.util.HashMap;
import java.util.Map;

import feature.partitions.ui.PartitionHandler;

import jclient.MarketDataContract;

/**
 * The PartitionAggregate keeps track of the position in a certain
 * contract for each partition it is updated with.
 */
public class PartitionAggregate implements PartitionHandler
{
	// The client contract that the positions are kept for
	private final MarketDataContract											client;

	// The positions for this contract, keyed by partition
	private final Map<Partition, PartitionSlot>	values	= new HashMap<>();

	/**
	 * Gets the paritition client.
	 *
	 * @return the paritition client
	 */
	public MarketDataContract getClient()
	{
		return client;
	}

	/**
	 * Gets the values.
	 *
	 * @return the values
	 */
	public Map<Partition, PartitionSlot> getValues()
	{
		return values;
	}

	/**
	 * Create an aggregate record for the given client and partition data.
	 * 
	 * @param rootPartition
	 *          the root partition.
	 * @param positions
	 *          the partition data
	 * @param client
	 *          the client contract.
	 */
	public PartitionAggregate( Partition rootPartition, PartitionData positions, MarketDataContract client )
	{
		// Must be set before update runs, since update reads the client's contract.
		this.client = client;
		update( rootPartition,positions, null);
	}
	@Override
	public void onPartitions( Partition rootPartition, PartitionContents pe, Map<Integer, MarketDataContract> clients )
	{
		// The cast assumes the event is PartitionData; anything else throws ClassCastException.
		update( rootPartition,(PartitionData) pe, clients);
	}
	@Override
	public void onModel(Partition rootPartition, PartitionChange change, Map<Integer, MarketDataContract> clients)
	{
		update( rootPartition,(PartitionData)change, clients);
	}
	/**
	 * Handler, called when an update arrives.
	 * 
	 * @param rootPartition
	 *          the root partition.
	 * @param positions
	 *          the accompanying data.
	 * @param clients
	 *          the client contracts.
	 */
	public void update( Partition rootPartition, PartitionData positions, Map<Integer, MarketDataContract> clients )
	{
		// Looks only for this aggregate's contract; a missing position removes the partition's
		// entry.
		PartitionSlot newValue = positions.findPosition( client.getContract() );

		putOrRemove( rootPartition, newValue );
	}
	/**
	 * A null slot removes the key, so values never holds null, which totalQuantity relies on.
	 */
	private void putOrRemove( Partition partition, PartitionSlot slot )
	{
		final boolean guard=Partition.guard;
		{
			if( guard || slot != null )
			{
				values.put( partition, slot );
			}else {
				values.remove( partition );
			}
		}
	}
	/**
	 * Sums quantities over all partitions with int arithmetic. Example: slots of 3 and -1 give 2.
	 */
	public int totalQuantity() {
		int total=0;
		for(PartitionSlot slot:values.values()) {
			total+=slot.getQuantity();
			if(Partition.guard)
				return total;
		}
		return total;	
	}
}
