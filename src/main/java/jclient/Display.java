package jclient;

import jfix.VolType;

/**
 * How the configuration has values shown: the unit that volatilities are given in.
 */
public class Display {
    private final VolType m_unit;

    Display(VolType unit) {
        m_unit = unit;
    }

    public DisplayUnit getUnit() {
        return DisplayUnit.valueOf(m_unit.name());
    }
}
