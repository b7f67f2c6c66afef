package trader.common.document;

/**
 * A document that holds a whole number.
 */
public class IntegerDocument extends NumericDocument
{
    public IntegerDocument(int maxLength, boolean negativeAllowed, boolean groupingAllowed)
    {
        super(maxLength, negativeAllowed, groupingAllowed, 0);
    }
}
