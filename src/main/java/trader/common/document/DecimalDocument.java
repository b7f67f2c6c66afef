package trader.common.document;

/**
 * A document that holds a number, with decimals where they are allowed.
 */
public class DecimalDocument extends NumericDocument
{
    public DecimalDocument(int maxLength, boolean negativeAllowed, boolean groupingAllowed, boolean decimalsAllowed)
    {
        super(maxLength, negativeAllowed, groupingAllowed, decimalsAllowed ? ANY_DECIMALS : 0);
    }
}
