/*
 * Exposes a customer account's id, trading type and base currency, plus amounts keyed by currency
 * for net dividend, net interest and cash; only the trading type can be set.
 */
package calvarel.ia;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;

import java.util.Map;

@DontObfuscate
public interface CustomerAccountIf {
    String getAccountId();

    String getTradingType();

    void setTradingType(String value);

    Currency getBaseCurrency();

    Map<Currency, Double> getNetDividend();

    Map<Currency, Double> getNetInterest();

    Map<Currency, Double> getCashPositions();
}
