package ia.portfolio;

import com.ib.jolt.ref.interest.Currency;

/**
 * One position of a what-if portfolio: the contract id, the size, its price and currency.
 */
public interface PositionData {

    int getConid();

    double getSize();

    double getPrice();

    Currency getCurrency();
}
