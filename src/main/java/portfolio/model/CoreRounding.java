package portfolio.model;

import jmarketrules.Amount;

import jutils.MutableDouble;

/**
 * Amount whose sign tells whether the core account is the source or the target.
 */
class CoreRounding extends MutableDouble {

    CoreRounding() {
    }

    /**
     * Zero counts as not positive, so it gives the non-core name here and "Core" below.
     */
    public String coreIfPositive(String notCore) {
        return getValue() > 0 ? "Core" : notCore;
    }

    public String coreIfNotPositive(String notCore) {
        return getValue() > 0 ? notCore : "Core";
    }

    public double absRate(int precision) {
        return Math.abs(Amount.round(getValue(), precision));
    }

    /** True when the amount does not round to zero at the precision. */
    public boolean isNonZero(int precision) {
        return absRate(precision) != 0;
    }

    /**
     * The account that an order names first, the one that receives the amount: the given account
     * for a positive amount.
     */
    public String getSource(String account) {
        return coreIfNotPositive(account);
    }

    /** The account that an order names second, the one that gives the amount: the core account for a positive amount. */
    public String getTarget(String account) {
        return coreIfPositive(account);
    }

    /** The size of the amount, rounded to the precision. */
    public double getRounded(int precision) {
        return absRate(precision);
    }

    public boolean isSignificant(int precision) {
        // The rounded absolute value must exceed one unit of the last digit, e.g. above 0.01 for
        // precision 2, so exactly 0.01 is not significant.
        return absRate(precision ) > 1. / Math.pow(10, precision);
    }
}
