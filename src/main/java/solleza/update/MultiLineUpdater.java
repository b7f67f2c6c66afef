package solleza.update;

import solleza.ChartController;
import solleza.SeriesKeys;

import jclient.MarketDataContract;
import jclient.record.RecordListener;

/**
 * The line samplers of one multi-line price source. They sample on every update they receive,
 * and the contract's record stays subscribed while they observe.
 */
public class MultiLineUpdater extends GraphUpdaterBase
{
	private static final int RECORD_MASK = 6;

	private final MarketDataContract contract;
	private final SeriesUpdateBase[] updates;
	private final RecordListener keepAlive = new OwnerRecordListener(this);

	public MultiLineUpdater(ChartController actions, MarketDataContract contract, SeriesUpdateBase... updates)
	{
		super(actions);
		this.contract = contract;
		this.updates = updates;
	}

	@Override
	protected long getSeriesKey()
	{
		return SeriesKeys.NO_KEY;
	}

	@Override
	public void startObservation()
	{
		contract.getMarketData().addListener(keepAlive, RECORD_MASK);
		for (SeriesUpdateBase update : updates)
			update.setStopped(false);
		super.startObservation();
	}

	@Override
	public void stopObservation()
	{
		super.stopObservation();
		contract.getMarketData().removeListener(keepAlive);
		for (SeriesUpdateBase update : updates)
			update.setStopped(true);
	}

	@Override
	protected void process(GraphUpdate update)
	{
		for (SeriesUpdateBase u : updates)
			u.update(update);
		publish(update);
	}
}
