package trader.common.document;

import javax.swing.JTextField;

/**
 * An input field for an amount of money, aligned to the right.
 */
public class AmountField extends JTextField
{
    public AmountField(int columns)
    {
        super(columns);
        setHorizontalAlignment(RIGHT);
    }

    /** Shows the amount in the field's number format, or nothing for an unset amount. */
    public void setAmount(double amount)
    {
        setText(jutils.ErrorLog.isSet(amount) ? jutils.DecimalNumberFormat.getDefault().format(amount) : "");
    }
}
