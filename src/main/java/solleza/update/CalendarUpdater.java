/*
 * Maps each bar update's start time to an index through the calculator and republishes the update
 * under that index, or unchanged when the index is negative.
 */
package solleza.update;

import solleza.ChartController;
import solleza.SeriesKeys;
import solleza.calculators.IndexCalculator;

public class CalendarUpdater extends GraphUpdaterBase
{
	private IndexCalculator calculator;
	
	@Override
	protected long getSeriesKey()
	{
		return SeriesKeys.keyOf(calculator.getSeries());
	}
	
	public CalendarUpdater(ChartController actions, IndexCalculator calculator)
	{
		super(actions);
		
		this.calculator = calculator;
	}
	
	@Override
	protected void process(GraphUpdate update)
	{
		if(calculator == null)
		{
			return;
		}

		int indexNo = calculator.indexAt(update.getStart()
				.getTime());
		
		// barClosed runs before the index check, so a closing update reaches it even when no index
		// is found.
		if(update.getType() == GraphUpdate.TYPE_LAST)
			calculator.barClosed();
		
		if(indexNo < 0)
		{
			publish(update);
			
			return;
		}
		
		if(indexNo != update.getIndex())
			update = new GraphUpdate(update, indexNo);
	
		publish(update);
	}
}
