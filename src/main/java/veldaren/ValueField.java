package veldaren;

import javax.swing.JTextField;

/**
 * A field of a whole number.
 */
public class ValueField extends JTextField
{
    public ValueField(int columns)
    {
        super(columns);
        setHorizontalAlignment(RIGHT);
    }

    public void setValue(int value)
    {
        setText(Integer.toString(value));
    }
}
