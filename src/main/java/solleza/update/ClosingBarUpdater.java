/*
 * Passes only closing (TYPE_LAST) updates to the closing calculator as a close at the update's
 * start time; it publishes nothing, and with no calculator every update is ignored.
 */
package solleza.update;

import solleza.ChartController;
import solleza.SeriesKeys;
import solleza.calculators.ClosingCalculator;

public class ClosingBarUpdater extends GraphUpdaterBase
{
	private ClosingCalculator calculator;
	
	@Override
	protected long getSeriesKey()
	{
		return SeriesKeys.keyOf(calculator.getSeries());
	}
	
	public ClosingBarUpdater(ChartController actions, ClosingCalculator calculator)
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
		
		if(update.getType() != GraphUpdate.TYPE_LAST)
			return;
		
		calculator.closeAt(update.getStart().getTime());
	}
}
