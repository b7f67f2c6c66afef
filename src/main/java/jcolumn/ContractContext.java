package jcolumn;

import jclient.Contract2;
import jclient.Quote;

/**
 * Per-cell contract state for decorators. Callers null-check both info getters.
 */
public interface ContractContext {
    boolean isActive();

    boolean hasContract();

    Contract2 getPositionInfo();

    boolean isSelected();

    Quote getContractInfo();

    ContractIconLevel getIconLevel();
}
