package jclient.selectmenu;

/**
 * Which contract kinds a contract selection menu offers.
 */
public enum ContractMenuFlavour {
    /** The usual contract kinds. */
    DEFAULT,
    /** Contracts for a performance graph. */
    PERFORMANCE_GRAPH,
    /** Option contracts. */
    OPTION,
    /** Companies, for a company filter. */
    COMPANY_SELECTOR
}
