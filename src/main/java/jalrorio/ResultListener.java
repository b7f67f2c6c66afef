package jalrorio;

import elrelin.SecDef;

/**
 * Receives the answer to a {@link ContractRequest}: the definition the server sent, with the combo
 * definition the request was made for.
 */
public interface ResultListener {
   void onResult(SecDef bag, ComboLegsDefinition alternative);
}
