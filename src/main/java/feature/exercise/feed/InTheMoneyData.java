package feature.exercise.feed;

/**
 * How far an option is in the money, and what its price has above that. Double.MAX_VALUE marks a
 * value that is not known.
 */
public class InTheMoneyData {
    private final double inTheMoney;
    private final double timeValue;

    public InTheMoneyData(double inTheMoney, double timeValue) {
        this.inTheMoney = inTheMoney;
        this.timeValue = timeValue;
    }

    /** True once the in-the-money amount is known. */
    public boolean isAvailable() {
        return inTheMoney != Double.MAX_VALUE;
    }

    /** The intrinsic value: positive in the money, negative out of it. */
    public double getInTheMoney() {
        return inTheMoney;
    }

    /** The option price less the intrinsic value. */
    public double getTimeValue() {
        return timeValue;
    }

    @Override
    public String toString() {
        return "itm=" + inTheMoney + " time=" + timeValue;
    }
}
