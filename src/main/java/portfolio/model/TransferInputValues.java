package portfolio.model;

import java.math.BigDecimal;

import jcolumn.portfolio.TransferInputColumn.SupportedInput;

import jutils.pattern.functor.Functor2;

/**
 * Holds the values entered for a transfer, keyed by {@link SupportedInput}.
 */
public class TransferInputValues {

    public static final TransferInputValues EMPTY = new TransferInputValues();

    public static final Functor2<TransferInputValues, BigDecimal, BigDecimal> ADD_OP = new AddOperation();

    public static final Functor2<TransferInputValues, BigDecimal, BigDecimal> RELATIVE_OP = new RelativeOperation();

    /**
     * Values supported and kept in this adapter.
     */
    private final BigDecimal[] values = { null, null, null };
    /**
     * The last key supplied with a non-null value.
     */
    private SupportedInput lastInput = null;

    /**
     * @return current percentage in the values map.
     */
    public BigDecimal getPct() {
        return values[SupportedInput.PCT.ordinal()];
    }

    /**
     * @return The current ABSOLUTE amount of this model.
     */
    public BigDecimal getAmount() {
        return values[SupportedInput.AMOUNT.ordinal()];
    }

    /**
     * @return The current INCREMENTAL amount of this model.
     */
    public BigDecimal getAmountRelative() {
        return values[SupportedInput.AMOUNT_RELATIVE.ordinal()];
    }

    /**
     * @param input the input desired
     * @return the value defined by the desired input.
     */
    private BigDecimal getValue(SupportedInput input) {
        return values[input.ordinal()];
    }

    /**
     * @return <code>true</code> if no value is set.
     */
    public boolean isComplete() {
        // True only when all three values are null; any set value makes it false.
        boolean result = true;
        for (Object padding : values) {
            result &= padding == null;
        }
        return result;
    }

    /**
     * @return The last input given a value, or null.
     */
    public SupportedInput getLastInput() {
        return lastInput;
    }

    /**
     * @param key the parameter to check
     * @return <code>true</code> if the key is the last one supplied and its value is set.
     */
    public boolean hasValue(SupportedInput key) {
        // True only for the key set last, and only while its value is still non-null.
        return key.equals(lastInput) && getValue(key) != null;
    }

    /**
     * Sets a value; a non-null value also makes its key the last input.
     * @param key the parameter where the value should be introduced.
     * @param value the desired value
     */
    public void setValue(SupportedInput key, BigDecimal value) {
        // Setting null clears the slot but leaves lastInput as it was, so hasValue for that key
        // turns false.
        this.values[key.ordinal()] = value;
        if (value == null) return;
        this.lastInput = key;
    }
}
