package jalrorio;

import elrelin.SecDef;

/**
 * Receives the combo that a {@link ComboSubmit} asked for: the definition the server sent, with the
 * legs it was built from.
 */
public interface ComboListener {
   void onCombo(SecDef def, ComboLegsDefinition legs);
}
