package trader.common.document;

/**
 * A document that holds a whole number between a minimum and a maximum.
 */
public class RangeDocument extends DocumentValidator
{
    public RangeDocument(int maxLength, boolean negativeAllowed, boolean groupingAllowed, int min, int max)
    {
        super(maxLength, negativeAllowed, groupingAllowed, min, max);
    }
}
