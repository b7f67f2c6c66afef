package solleza.update;

import solleza.ChartController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jclient.MarketDataContract;
import jclient.MarketUpdate;
import jclient.record.RecordListener;
import jclient.record.RecordListenerAdapter;

import jutils.Clock;

/**
 * Writes the live quote of a contract into the current bar of a series. While it observes, each
 * record change goes into its context, and once a second the bar is updated: inside the bar as
 * TYPE_DEFAULT, at its end as TYPE_LAST followed by TYPE_FIRST for the next one.
 */
public abstract class BarUpdaterBase extends GraphUpdaterBase implements ActionListener
{
	private static final TimerMulticaster timer = new TimerMulticaster(1000);
	private static final int RECORD_MASK = 6;

	protected final UpdateContext context;
	private final MarketDataContract contract;
	private final UpdateLabel label;
	private final RecordListener recordListener = new RecordListenerAdapter()
	{
		@Override
		public void onChange(MarketUpdate upd)
		{
			synchronized (context)
			{
				context.onChange();
			}
		}
	};
	private long barStart = Long.MIN_VALUE;
	private final double[] written = { Double.NaN, Double.NaN, Double.NaN, Double.NaN };

	protected BarUpdaterBase(ChartController actions, MarketDataContract contract, UpdateLabel label)
	{
		super(actions);
		this.contract = contract;
		this.label = label;
		this.context = new UpdateContext(contract, label);
	}

	@Override
	public void startObservation()
	{
		super.startObservation();
		contract.getMarketData().addListener(recordListener, RECORD_MASK);
		timer.subscribe(this);
	}

	@Override
	public void stopObservation()
	{
		timer.unsubscribe(this);
		contract.getMarketData().removeListener(recordListener);
		barStart = Long.MIN_VALUE;
		super.stopObservation();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		long barMillis = getChart().getBarMillis();
		long now = Clock.currentTimeMillis();
		long start = now - now % barMillis;
		if (barStart == Long.MIN_VALUE)
			barStart = start;
		synchronized (context)
		{
			if (start != barStart)
			{
				handle(new GraphUpdate(new Date(barStart), new Date(barStart + barMillis), GraphUpdate.TYPE_LAST));
				context.closeBar(new Date(start));
				barStart = start;
				handle(new GraphUpdate(new Date(start), new Date(start + barMillis), GraphUpdate.TYPE_FIRST));
			}
			else
			{
				handle(new GraphUpdate(new Date(start), new Date(start + barMillis), GraphUpdate.TYPE_DEFAULT));
			}
		}
	}

	/**
	 * True when one of the four quote values differs from those written last; they are then kept
	 * as written.
	 */
	protected boolean hasChanged(double firstBid, double lastBid, double firstAsk, double lastAsk)
	{
		double[] values = { firstBid, lastBid, firstAsk, lastAsk };
		boolean changed = false;
		for (int i = 0; i < values.length; i++)
		{
			if (Double.compare(values[i], written[i]) != 0)
			{
				written[i] = values[i];
				changed = true;
			}
		}
		return changed;
	}

	@Override
	protected String describe()
	{
		return contract + " " + label + super.describe();
	}
}
