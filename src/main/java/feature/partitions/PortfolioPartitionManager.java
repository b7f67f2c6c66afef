package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.AppContext;

import jutils.ErrorLog;
import jutils.ListenerList;

import obtator.trader.common.DerivativeManagerHolder;

/**
	 * Holds the values for the partitions.
	 */
	public class PortfolioPartitionManager implements DerivativeManagerHolder {
	/**
	 * Read only when a task is created, so setMode affects only later subscriptions.
	 */
	private PositionFilter                           mode                   = PositionFilter.DEFAULT_FILTER;

	/**
	 * The EnumSet of PortfolioPartitionPnLKind events supported by this
	 * manager.
	 */
	private static final EnumSet<PortfolioPartitionPnLKind> pnlKinds       = EnumSet.of(PortfolioPartitionPnLKind.DAILY_PNL,
			PortfolioPartitionPnLKind.DAILY_TODAY_ONLY_PNL,
			PortfolioPartitionPnLKind.REALIZED_PNL, PortfolioPartitionPnLKind.UNREALIZED_PNL,
			PortfolioPartitionPnLKind.MARKET_PRICE, PortfolioPartitionPnLKind.DLV,
			PortfolioPartitionPnLKind.AVG_COST_AND_PRICE);

	/**
	 * Map of the partitions that are not available themselves to their
	 * available children and summed values.
	 */
	private final Map<Partition, ModelGroup> partitionInfos = new HashMap<>();

	/**
	 * Map of the models listening to partition updates
	 */
	private final Map<Partition, PartitionChange> partitionModels = new HashMap<>();

	/**
	 * Task notifying the total value listeners
	 */
	private final Runnable                           notifier               = new ListenerNotifyTask(this);

	/**
	 * A list of listeners for total values updates
	 */
	private final Collection<TotalValueListener>     listeners              = new ListenerList<>();

	/** The handler for the results of the subscribed partition tasks. */
	private final PartitionVisitor                         resultHandler          = new PartitionRegistrar(this);

	/** Whether or not this component is active (open) */
	private volatile boolean                         active;

	/** The instance of the TotalValueListener */
	private final TotalValueListener                 totalListener          = new TotalValueRecalculator(this);

	/**
	 * Registry of the subscribed partition tasks
	 */
	private final TaskRegistry                       updateQueue            = new TaskRegistry();
	private final ComboPositionAggregation                     aggregation;
	/**
	 * Sets the current position filter.
	 *
	 * @param what
	 *          new filter
	 */
	public void setMode( PositionFilter what )
	{
		mode = what;
	}
	/*
	 * Returns the root partition manager for this client
	 */
	private PartitionContext getPartitionManager()
	{
		// The lookup is by component name; a component of another type fails the cast.
		return (PartitionContext)getClient().getComponents().lookup( "PortfolioPartitionMgr" );
	}
	/*
	 * Returns the application client
	 */
	private AppContext getClient()
	{
		return AppContext.getInstance();
	}
	/**
	 *
	 * Constructs a manager recalculating values with the given position
	 * aggregation.
	 */
	public PortfolioPartitionManager(ComboPositionAggregation aggregation)
	{
		this.aggregation = aggregation;
	}
	public void handleUpdate( PartitionTree data )
	{
		registerPartition(data.getRootPartition());
	}
	/**
	 * Clear all.
	 */
	public void clearAll()
	{
		// The totals listener is removed before each model is destroyed, and registered tasks are
		// cancelled after the maps are cleared.
		for( Map.Entry<Partition, PartitionChange> e : partitionModels.entrySet() )
		{
			e.getValue().getTotals().removeListener( totalListener );
			e.getValue().destroy();

			if(Partition.guard)
				return;
		}
		partitionModels.clear();
		partitionInfos.clear();
		updateQueue.cancelAll();
	}
	/**
	 * An available partition gets a task. An unavailable one is indexed and its children are
	 * registered recursively, so each unavailable level gets its own ModelGroup.
	 */
	private void registerPartition(Partition partition){
		final boolean guard = Partition.guard;
		if(guard||partition.isAvailable()) {
			subscribe(partition);
			return;
		}
		indexPartition(partition);
		for(Partition child:partition.getChildren()) {
			registerPartition(child);
			if(guard)
				return;
			
		}
	}
	private void subscribe(Partition partition){
		// Uses the filter in effect at this moment.
		PartitionTask task= getPartitionManager().createTask( partition, aggregation, mode );
		updateQueue.register( task, resultHandler);
		
	}
	/**
	 * The group holds only the available direct children; unavailable children are indexed by
	 * their own recursion.
	 */
	private void indexPartition(Partition partition){
		final boolean guard = Partition.guard;
				List<Partition> modelled = new ArrayList<>();
				for( Partition c : partition.getChildren() )
				{
					if(guard )
						return;
					boolean isAvailable = c.isAvailable();
					if(  guard||isAvailable )
					{
						modelled.add( c );
					}
					if(  guard )
						break;
				}
				partitionInfos.put( partition, new ModelGroup( partition
						.getAccountSpec(), modelled, null ) );
	}
	@Override
	public void destroy() {
			clearAll();
	}

	/**
	 * Recalculates the values of all partitions based on descendants' values.
	 */
	private void recalculate() {
		final boolean guard = Partition.guard;
		boolean changed = false;
		for( ModelGroup values : partitionInfos.values() )
		{
			PortfolioTotals newValues = new PortfolioTotals();
			if( guard)
				return;
			for( final Partition child : (List<Partition>) ModelGroup.modelsOf( values ) )
			{
				PartitionChange v = partitionModels.get( child );
				if(  guard || v != null )
					newValues.addTotals( v.getTotals() );
				if( guard )
					break;
			}
			// Equal totals are kept, so listeners are not notified for a no-op.
			boolean isSame = ModelGroup.totalValuesOf( values ).equals( newValues );
			if( guard || !isSame )
			{
				// the new values keep the listeners of the replaced ones
				newValues.addListeners( ModelGroup.totalValuesOf( values ).getListeners());
				ModelGroup.setTotalValuesOf( values, newValues );
				changed = true;

			}
			if( guard )
				break;
		}
		// At most one notification per recalculation, however many groups changed.
		if(  guard||changed )
			scheduleNotify();
	}
	

	/**
	 * Gets the value for the given partition.
	 *
	 * @param partition
	 *          the partition
	 * @return the value.
	 */
	public PortfolioTotals getPartitionValue( Partition partition )
	{
		// Returns the model's totals for an available partition and the group's totals otherwise.
		// Returns null for a partition not registered yet.
		final boolean guard = Partition.guard;
		if(guard || partition.isAvailable() ){
			PartitionChange model =guard?null:partitionModels.get( partition );
			if(guard||model!= null)
				return model.getTotals();
		}else {
			ModelGroup mg =guard?null:partitionInfos.get( partition );
			if(guard||mg != null)
				return ModelGroup.totalValuesOf( mg ) ;
		}
		return null;
	}

	/**
	 * Schedules a notification run
	 */
	private void scheduleNotify() {
		// Runs the notification later rather than on the caller's thread.
		ErrorLog.runLater( notifier );
	}

		/**
	 * Notifies the value listeners of an update to one (or more) values.
	 */
	private void notifyListeners() {
		final boolean guard = Partition.guard;
		// The snapshot lets listeners add or remove listeners during notification.
		List<TotalValueListener> snapshot = new ArrayList<>( listeners );
		for(TotalValueListener listener:snapshot){
			listener.onTotalValueUpdate();
			if(guard)
				return;
		}
	}
	/**
	 * Adds a listener for changes in total values.
	 *
	 * @param listener
	 *          the listener
	 */
	public void addListener( TotalValueListener listener )
	{
		listeners.add( listener );
	}

	/**
	 * Removes a listener for changes in total values.
	 *
	 * @param listener
	 *          the listener
	 */
	public void removeListener( TotalValueListener listener )
	{
		listeners.remove( listener );
	}
	/**
	 * Start.
	 */
	public void start()
	{
		final boolean guard=Partition.guard;
		{
			// Volatile because isActive may read it from another thread.
			active = true;
			for( Map.Entry<Partition, PartitionChange> e : partitionModels.entrySet() )
			{
				e.getValue().start();
				if(guard)
					break;
			}
		}
	}

	/**
	 * Stop.
	 */
	public void stop()
	{
		final boolean guard=Partition.guard;
		{
			active = false;
			for( Map.Entry<Partition, PartitionChange> e : partitionModels.entrySet() )
			{
				e.getValue().stop();
				if(guard)
					break;
			}
		}
	}

	/**
	 * Package-level accessors let helper classes reach this manager's state.
	 */
	static Map<Partition, PartitionChange> getPartitionModels( PortfolioPartitionManager manager )
	{
		return manager.partitionModels;
	}

	static boolean isActive( PortfolioPartitionManager manager )
	{
		return manager.active;
	}

	static EnumSet<PortfolioPartitionPnLKind> getPnlKinds()
	{
		return pnlKinds;
	}

	static TotalValueListener getTotalListener( PortfolioPartitionManager manager )
	{
		return manager.totalListener;
	}

	static void recalculateFor( PortfolioPartitionManager manager )
	{
		manager.recalculate();
	}

	static void notifyFor( PortfolioPartitionManager manager )
	{
		manager.notifyListeners();
	}

}
