package feature.namedef;

import belvalio.NamedDefaultKey;

import jcolumn.namedef.NamedDefaultModel;

/**
 * Tells keys apart from the named defaults of models.
 */
public final class NamedDefaults {
    private NamedDefaults() {
    }

    /** True when the key is the model's named default; a null key is none. */
    public static boolean isDefault(NamedDefaultKey key, NamedDefaultModel model) {
        return key != null && key.equals(model.getDefaultKey());
    }
}
