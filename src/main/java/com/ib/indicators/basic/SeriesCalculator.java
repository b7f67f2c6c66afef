package com.ib.indicators.basic;

import com.ib.support.indicator.IndicatorBase;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.Series;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Calculation over input series into outputs, bar by bar. The value of a bar goes into output 0 at
 * the time of the bar; Double.MAX_VALUE means the bar has no value.
 */
public abstract class SeriesCalculator<T> implements IndicatorBase {
	private static final Series[] NO_INPUTS = new Series[0];
	private static final IndicatorValue[] NO_OUTPUTS = new IndicatorValue[0];

	private T settings;
	private Series[] inputs = NO_INPUTS;
	private IndicatorValue[] outputs = NO_OUTPUTS;

	protected abstract T createSettings(IndicatorContext context);

	/** Sets up the calculation once the settings, inputs and outputs are known. */
	protected abstract void calculate(T settings, Series[] inputs, IndicatorValue[] output);

	/** Returns the number of bars needed before the first value. */
	public abstract int getLookback();

	/** Returns the value of the bar, Double.MAX_VALUE when it has none. */
	public abstract double getValue(int i);

	/** Sets up the calculation for an indicator instance on a chart. */
	public void attach(IndicatorContext context, Series[] inputs, IndicatorValue[] outputs) {
		initialize(createSettings(context), inputs, outputs);
	}

	public void initialize(T settings, Series[] inputs, IndicatorValue[] outputs) {
		this.settings = settings;
		this.inputs = inputs.clone();
		this.outputs = outputs.clone();
		calculate(settings, this.inputs, this.outputs);
	}

	/** Sets up the calculation over one input into one output. */
	public void initializeWithInput(T settings, Series input, IndicatorValue output) {
		initialize(settings, new Series[] { input }, new IndicatorValue[] { output });
	}

	public T getSettings() {
		return settings;
	}

	public Series getInput() {
		return inputs[0];
	}

	public Series[] getInputs() {
		return inputs.clone();
	}

	public Series getInputAt(int index) {
		return inputs[index];
	}

	public IndicatorValue getOutput() {
		return outputs[0];
	}

	public IndicatorValue getOutputAt(int index) {
		return outputs[index];
	}

	/**
	 * Computes the bar and stores its value; returns the index of the value in output 0, -1 when
	 * the bar has no value or no valid time.
	 */
	public int getSignal(int index) {
		double value = getValue(index);
		return SeriesCrossDetector.isAllValid(value) ? storeValue(index, value) : -1;
	}

	/** Stores the value at the time of the input bar; returns its index in output 0, -1 for an invalid time. */
	protected int storeValue(int index, double value) {
		long time = getInput().timeAt(index);
		return SeriesCrossDetector.isValidTime(time) ? getOutput().add(false, time, value) : -1;
	}

	/** Returns the number of bars to compute before values are shown. */
	public int getWarmupBars() {
		return getLookback();
	}

	/** True when earlier values can change as later bars arrive. */
	public boolean isTrailing() {
		return false;
	}

	/** Removes the values computed so far. */
	public void reset() {
		for (IndicatorValue output : outputs)
			output.clear();
	}

	/** Values are computed on demand, so a pass needs no preparation. */
	@Override public void prepare() {
	}

	@Override public int valueAt(int index) {
		return getSignal(index);
	}

	@Override public int getEnd() {
		return inputs.length == 0 ? 0 : getInput().size();
	}
}
