package feature.optionselector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.Contract2;

/**
 * The options that an option selector offers, all on one underlying.
 */
public class OfferedOptions {
    private final Contract2 m_underlying;
    private final List<Contract2> m_options;

    public OfferedOptions(Contract2 underlying, List<Contract2> options) {
        m_underlying = underlying;
        m_options = Collections.unmodifiableList(new ArrayList<Contract2>(options));
    }

    public Contract2 getUnderlying() {
        return m_underlying;
    }

    public List<Contract2> getOptions() {
        return m_options;
    }
}
