package veldaren;

import javax.swing.SpinnerNumberModel;

/**
 * The model of a field for whole numbers between bounds, such as an expiry. An expiry model may
 * include the month.
 */
public class NumberFieldModel extends SpinnerNumberModel
{
    private boolean m_includeMonth;

    public NumberFieldModel(int minimum, int maximum, int step)
    {
        super(minimum, minimum, maximum, step);
    }

    public void setIncludeMonth(boolean includeMonth)
    {
        m_includeMonth = includeMonth;
    }
}
