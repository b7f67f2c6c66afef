package jclient;

import java.awt.Component;

/**
 * A search for the contracts of a symbol that the user typed into a component; the component
 * owns the answer.
 */
public class SymbolSearch {
    private final Component m_owner;

    public SymbolSearch(Component owner) {
        m_owner = owner;
    }

    public Component getOwner() {
        return m_owner;
    }

    /** The application whose requests run the search. */
    static AppContext serviceOf(SymbolSearch search) {
        return AppContext.getInstance();
    }
}
