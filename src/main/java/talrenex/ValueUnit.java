package talrenex;

/**
 * The unit that a value of an account is given in.
 */
public enum ValueUnit {
    BASE_CURRENCY,
    ACCOUNT_CURRENCY
}
