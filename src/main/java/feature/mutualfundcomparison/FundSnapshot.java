package feature.mutualfundcomparison;

import java.awt.Paint;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import feature.volatilitylab.base.DataSeries;

/**
 * One comparison as a series: the value of the investment over time, with the result whose funds
 * it was computed from. Its listeners hear each new set of values.
 */
public class FundSnapshot extends DataSeries<Long, Double, RankedEntry> {
	private final Set<ChangeListener> listeners = new CopyOnWriteArraySet<ChangeListener>();
	private volatile FundComparisonResult result;

	public FundSnapshot(String name, Paint paint) {
		super(name, paint);
	}

	/** The funds of the comparison, or null before the first result. */
	public FundComparisonResult getResult() {
		return result;
	}

	/** Takes the values computed from the result; the listeners hear of them. */
	synchronized void setValues(FundComparisonResult result, List<RankedEntry> values) {
		this.result = result;
		clearItems();
		addItems(values);
		fireChanged();
	}

	/** Forgets the values of the fund compared before. */
	synchronized void clear() {
		result = null;
		clearItems();
		fireChanged();
	}

	@Override
	public RankedEntry findItemAt(Long x) {
		return new RankedEntry(x, Double.NaN);
	}

	@Override
	public boolean isInRange(Long x) {
		RankedEntry first = first();
		RankedEntry last = last();
		return first != null && x >= first.getX() && x <= last.getX();
	}

	public void addListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ChangeListener listener) {
		listeners.remove(listener);
	}

	private void fireChanged() {
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : listeners) {
			listener.stateChanged(event);
		}
	}
}
