package veldaren;

import java.text.Format;

import javax.swing.JFormattedTextField;

/**
 * A field in which a quantity is typed; it shows the quantity in its format.
 */
public class QuantityTextField extends JFormattedTextField
{
    public QuantityTextField(Format format)
    {
        super(format);
        setHorizontalAlignment(RIGHT);
        setFocusLostBehavior(COMMIT_OR_REVERT);
    }
}
