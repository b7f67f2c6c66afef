/*
 * Computes a delta figure for a security under a given view, multiplies it by the scale fixed at
 * construction, and formats results as short integer prices. For options, the delta comes from the
 * option values of the view, or Double.MAX_VALUE is returned as a no-value marker. For every other
 * instrument it is a constant or a per-instrument factor.
 */
package jcolumn.greeks;

import elradex.GreekFormatters$DisplayMode;
import elradex.GreekFormatter;

import jclient.TopView;
import jclient.MarketDataContract;

import jfix.SecurityInfo;
import jfix.InstrumentDetails;

import elrelin.SecDef;

import optionmodel.OptionValuesByView;
import optionmodel.OptionModelException;
import optionmodel.OptionValues;
import optionmodel.Greek;

public class DeltaGreek implements Greek {

    /**
     * Multiplier for every result except the marker; for example, scale 100 turns delta 0.45 into
     * 45.
     */
    private final double scale;

    @Override
    public String getName() { return "delta"; }

    public DeltaGreek( double scale) {
        this.scale = scale;
    }

    @Override
    public String formatValue(MarketDataContract contract, double value, int precision) {
        return GreekFormatter.formatPrice(
                value, precision, GreekFormatters$DisplayMode.INTEGER_SHORT);
    }

    @Override
    public double calculate( SecurityInfo security, TopView model) throws OptionModelException {
        double value;
        InstrumentDetails id = security.getInstrumentDetails();
        // The non-option branch returns 1.0 for anything that is not UNDERLYING. An underlying
        // yields its delta factor if it is a MarketDataContract, its multiplier if it is a SecDef,
        // and 1.0 otherwise. Then it is scaled: a SecDef underlying with multiplier 10 and scale
        // 0.5 gives 5.0.
        if ( id.isOption() ) {
        	// Double.MAX_VALUE when no valid option values are available
        	OptionValuesByView context = ((MarketDataContract)security).getOptionValuesByView();
        	// A null chart context is handled like missing option values. For options the security
        	// must be a MarketDataContract, or the cast throws.
        	OptionValues ov = context == null ? null : context.getOptionValues( model);	
        	value = ov == null ?
        			Double.MAX_VALUE :
        				ov.isValid() ?
        						ov.getDelta() :
        							Double.MAX_VALUE;
        } else value = (id != InstrumentDetails.UNDERLYING) 
        				? 1.0 
        					: security instanceof MarketDataContract
        						? ((MarketDataContract) security).getDeltaFactor()
        								:  security instanceof SecDef ?
        										((SecDef) security).getMultiplier() : 1.0;
        // The Double.MAX_VALUE result is returned unscaled.
        return value == Double.MAX_VALUE ? value : value * scale;
    }
}
