package veldaren;

import java.text.DecimalFormat;

/**
 * The format of order quantities: whole numbers with grouping.
 */
public class QuantityFormat extends DecimalFormat
{
    public QuantityFormat()
    {
        super("#,##0");
        setParseIntegerOnly(true);
    }
}
