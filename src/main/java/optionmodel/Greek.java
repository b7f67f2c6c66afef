package optionmodel;

import jclient.MarketDataContract;
import jclient.TopView;

import jfix.SecurityInfo;

/**
 * One greek of an option model, such as delta: how it is named, calculated and shown.
 */
public interface Greek {

    String getName();

    /**
     * The greek of the security, or {@link Double#MAX_VALUE} when the model has no value for it.
     */
    double calculate(SecurityInfo security, TopView model) throws OptionModelException;

    String formatValue(MarketDataContract contract, double value, int precision);
}
