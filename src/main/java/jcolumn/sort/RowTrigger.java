package jcolumn.sort;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.ClientContext;
import jclient.MarketDataContract;

/**
 * A trigger set on a table row for one contract. It is numbered and stamped when it is set or
 * refreshed, marked fired once, and its task runs through the shared scheduler.
 */
public class RowTrigger
{
	private static final AtomicInteger nextSequence = new AtomicInteger();
	private static final Scheduler scheduler = new Scheduler();

	private final ClientContext row;
	private final Runnable trigger;
	private MarketDataContract contract;
	private int sequence;
	private long timestamp;
	private Boolean fired;

	public RowTrigger( ClientContext row, Runnable trigger )
	{
		this.row = row;
		this.trigger = trigger;
		refresh( this );
	}

	/** Runs the triggers' tasks one after another, off the caller's thread. */
	public static final class Scheduler
	{
		private final Executor executor = Executors.newSingleThreadExecutor( task -> {
			Thread thread = new Thread( task, "ChartTrigger" );
			thread.setDaemon( true );
			return thread;
		} );

		public void schedule( Runnable task )
		{
			executor.execute( task );
		}
	}

	/** Takes the row's current contract, clears the fired mark and stamps the trigger anew. */
	static void refresh( RowTrigger owner )
	{
		owner.contract = owner.row.getContract();
		owner.fired = null;
		owner.sequence = nextSequence.incrementAndGet();
		owner.timestamp = System.currentTimeMillis();
	}

	static int sequenceOf( RowTrigger owner ) { return owner.sequence; }
	static long timestampOf( RowTrigger owner ) { return owner.timestamp; }
	static ClientContext rowOf( RowTrigger owner ) { return owner.row; }
	static MarketDataContract contractOf( RowTrigger owner ) { return owner.contract; }
	static Boolean firedOf( RowTrigger owner ) { return owner.fired; }
	static void setFired( RowTrigger owner, Boolean fired ) { owner.fired = fired; }
	static Runnable triggerOf( RowTrigger owner ) { return owner.trigger; }
	static Scheduler scheduler() { return scheduler; }
}
