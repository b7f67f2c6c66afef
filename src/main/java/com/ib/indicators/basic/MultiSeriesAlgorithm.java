package com.ib.indicators.basic;

import com.ib.support.indicator.IndicatorBase;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.PriceSeries;

/**
 * Calculation over price series into several outputs, bar by bar; {@link #compute} stores the
 * values of a bar and returns a position in the outputs.
 */
public abstract class MultiSeriesAlgorithm<T> implements IndicatorBase {
	private static final PriceSeries[] NO_INPUTS = new PriceSeries[0];
	private static final IndicatorValue[] NO_OUTPUTS = new IndicatorValue[0];

	private T settings;
	private PriceSeries[] inputs = NO_INPUTS;
	private IndicatorValue[] outputs = NO_OUTPUTS;

	protected abstract T createSettings(IndicatorParameters values);

	/** Sets up the calculation once the settings, inputs and outputs are known. */
	protected abstract void setUp(T settings, PriceSeries[] inputs, IndicatorValue[] outputs);

	/** Returns the number of bars needed before the first value. */
	public abstract int getLookback();

	/** Computes and stores the bar; returns the position of its values, -1 when it has none. */
	public abstract int compute(int index);

	/** Sets up the calculation for an indicator instance with its parameters. */
	public void attach(IndicatorParameters values, PriceSeries[] inputs, IndicatorValue[] outputs) {
		initialize(createSettings(values), inputs, outputs);
	}

	public void initialize(T settings, PriceSeries[] inputs, IndicatorValue[] outputs) {
		this.settings = settings;
		this.inputs = inputs.clone();
		this.outputs = outputs.clone();
		setUp(settings, this.inputs, this.outputs);
	}

	/** True when the outputs are drawn as connected lines. */
	public boolean isContinuous() {
		return false;
	}

	/** Returns the number of bars to compute. */
	public int getSize() {
		return inputs.length == 0 ? 0 : inputs[0].size();
	}

	public T getSettings() {
		return settings;
	}

	protected PriceSeries getInput(int index) {
		return inputs[index];
	}

	protected IndicatorValue getOutput(int index) {
		return outputs[index];
	}

	/** Returns the first output, under which the named outputs are kept. */
	protected IndicatorValue getOutputs() {
		return outputs[0];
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
		return compute(index);
	}

	@Override public int getEnd() {
		return getSize();
	}
}
