package trader.common.data;

import nia.InterestRateRequest;

/**
 * The service that answers queries in XML, such as the interest rates of a currency.
 */
public interface XmlQueryService
{
    /** Sends the request; false when it could not be sent. */
    boolean requestInterestRates(String currency, InterestRateRequest request);
}
