package veldaren.switchcomponent;

import jutils.ArString;

/**
 * The codes of the options of a switch that can be chosen at the moment.
 */
public class AvailableItems
{
    private final ArString m_codes;

    public AvailableItems(ArString codes)
    {
        m_codes = codes;
    }

    public int count()
    {
        return m_codes.size();
    }

    public boolean contains(String code)
    {
        return m_codes.contains(code);
    }
}
