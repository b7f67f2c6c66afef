package jclient.page;

import jfix.ContractSpec;

/**
 * A row of a combo contract: it names the combo that its position is held in.
 */
public interface ComboRow {
    ContractSpec comboKey();
}
