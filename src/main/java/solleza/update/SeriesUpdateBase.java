package solleza.update;

import solleza.FormatManager;
import solleza.freechartbridge.ChartLine;

import generictick.EventType;

import jclient.MarketDataContract;

/**
 * Samples one value of a contract, such as its bid, into the lines of a chart on every update,
 * until it is stopped.
 */
public abstract class SeriesUpdateBase
{
	private final EventType source;
	private final FormatManager format;
	private final MarketDataContract instrument;
	private final ChartLine[] renderers;
	private volatile boolean stopped;

	protected SeriesUpdateBase(EventType source, FormatManager format, MarketDataContract instrument, ChartLine[] renderers)
	{
		this.source = source;
		this.format = format;
		this.instrument = instrument;
		this.renderers = renderers;
	}

	protected abstract void onSample(GraphUpdate update);

	public void update(GraphUpdate update)
	{
		if (!stopped)
			onSample(update);
	}

	public void setStopped(boolean stopped)
	{
		this.stopped = stopped;
	}

	public boolean isStopped()
	{
		return stopped;
	}

	protected ChartLine[] getRenderers()
	{
		return renderers;
	}

	protected MarketDataContract getInstrument()
	{
		return instrument;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[" + source + " of " + instrument + " " + format + "]";
	}
}
