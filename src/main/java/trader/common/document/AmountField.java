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
}
