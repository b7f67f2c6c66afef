/*
 * Computes the Chaikin oscillator as a fast EMA minus a slow EMA, where both EMAs smooth the
 * output of an accumulation calculator run over the same inputs. calculate creates the three
 * sub-calculators and wires each to a child of the first output. For bar i, getValue advances the
 * accumulation calculator, passes the resulting index through both EMAs, and subtracts their
 * values. calculate must run before getValue, because the sub-calculators are only initialized
 * there.
 */
package com.ib.indicators.chaikinoscillator;

import com.ib.indicators.PriceInput;
import com.ib.indicators.accumulation.AccumulationCalculator;
import com.ib.indicators.basic.SeriesCalculator;
import com.ib.indicators.ema.EmaCalculator;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.Series;

public class ChaikinOscillatorCalculator extends SeriesCalculator<ChaikinOscillatorSettings> {
	/**
	 * Feeds both EMAs, because its output series is their shared input.
	 */
	private AccumulationCalculator accumulationCalc = new AccumulationCalculator();
	private EmaCalculator slowEmaCalc = new EmaCalculator();
	private EmaCalculator fastEmaCalc = new EmaCalculator();

	@Override
	protected ChaikinOscillatorSettings createSettings(IndicatorContext context) {
		return new ChaikinOscillatorSettings(context);
	}

	@Override
	protected void calculate(ChaikinOscillatorSettings settings, Series[] inputs, IndicatorValue[] output) {
		IndicatorValue accumulationOut = output[0].getChild("accumulationOutput");
		IndicatorValue slowEmaOut = output[0].getChild("slowEmaOut");
		IndicatorValue fastEmaOut = output[0].getChild("fastEmaOut");
		accumulationCalc.initialize(settings, inputs, new IndicatorValue[] {accumulationOut});
		// Both EMAs read the same accumulation output and differ only in period.
		slowEmaCalc.initializeWithInput(new PriceInput(settings.getSlowPeriod()), accumulationCalc.getOutput(), slowEmaOut);
		fastEmaCalc.initializeWithInput(new PriceInput(settings.getFastPeriod()), accumulationCalc.getOutput(), fastEmaOut);
	}

	@Override
	public double getValue(int i) {
		int accumulationIdx = accumulationCalc.getSignal(i);
		// Both EMAs are stepped with the accumulation output index, not with the bar index i.
		int fastEmaIdx = fastEmaCalc.getSignal(accumulationIdx);
		int slowEmaIdx = slowEmaCalc.getSignal(accumulationIdx);
		// Double.MAX_VALUE is the no-value marker, returned until both EMAs produce an index.
		if ((fastEmaIdx < 0) || (slowEmaIdx < 0))
			return Double.MAX_VALUE;
		return fastEmaCalc.getOutput().valueAt(fastEmaIdx) - slowEmaCalc.getOutput().valueAt(slowEmaIdx);
	}

	/**
	 * Lookback is the accumulation lookback plus the longer of the two EMA lookbacks.
	 */
	@Override
	public int getLookback() {
		return accumulationCalc.getLookback() + Math.max(slowEmaCalc.getLookback(), fastEmaCalc.getLookback());
	}	
}
