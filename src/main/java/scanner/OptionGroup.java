package scanner;

import jutils.ArString;

import scanner.filter.ComboValue;
import scanner.filter.ComboValues;

import veldaren.switchcomponent.AvailableItems;

/**
 * The values that a switch of a filter offers: the codes of its buttons, and which of them stand
 * alone, so that choosing one drops the others.
 */
public class OptionGroup {
    private final ArString m_codes = new ArString();

    private final ArString m_standalone = new ArString();

    public OptionGroup(ComboValues values) {
        for (ComboValue value : values) {
            m_codes.add(value.getCode());
            if (value.isStandalone()) {
                m_standalone.add(value.getCode());
            }
        }
    }

    /** The codes of the values, in their order. */
    public ArString getCodes() {
        return m_codes.copy();
    }

    /** The values that can be chosen. */
    public AvailableItems getAvailable() {
        return new AvailableItems(getCodes());
    }

    /** True when one of the codes stands alone. */
    public boolean isExclusive(ArString codes) {
        for (String code : codes) {
            if (m_standalone.contains(code)) {
                return true;
            }
        }
        return false;
    }
}
