/*
 * Computes gamma for options from the option values of the given view, multiplied by the
 * constructor's scale, and formats it as a short integer quantity. Non-options give 0.0.
 */
package jcolumn.greeks;

import elradex.GreekFormatters$DisplayMode;
import elradex.GreekFormatter;

import jclient.TopView;
import jclient.MarketDataContract;

import jfix.SecurityInfo;

import optionmodel.OptionModelException;
import optionmodel.OptionValues;
import optionmodel.Greek;

public class GammaGreek implements Greek {

  	private final double scale;
	
  	@Override
  	public String getName() {return "gamma";}
  
  	public GammaGreek( double scale) {
  		this.scale = scale;
  	}
  
  	@Override
  	public String formatValue( MarketDataContract c, double value, int decimalPlaces) {
  		return GreekFormatter.formatQuantity( value, decimalPlaces, GreekFormatters$DisplayMode.INTEGER_SHORT);
  	}	
  	
	@Override
	public double calculate( SecurityInfo security, TopView model)
	    throws OptionModelException {
		if ( security.getInstrumentDetails().isOption() ) {
			// For options, the security must be a MarketDataContract. The view lookup runs twice,
			// once for the null check and once to fetch the values.
			OptionValues ov = ((MarketDataContract)security).getOptionValuesByView() == null ? null :
					((MarketDataContract)security).getOptionValuesByView().getOptionValues( model);	
			// A missing context, missing values and invalid values all give Double.MAX_VALUE
			// unscaled. Valid gamma 0.02 with scale 100 gives 2.0.
			return ov == null ?
					Double.MAX_VALUE :
						ov.isValid() ?
									ov.getGamma() * scale : Double.MAX_VALUE;
		}  else return 0.0;
	}
  
}
