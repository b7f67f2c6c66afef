package talrenex;

/**
 * A balance of an account in one currency.
 */
public interface CurrencyBalance {

    String getCurrency();
}
