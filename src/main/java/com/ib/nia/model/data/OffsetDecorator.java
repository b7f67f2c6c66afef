package com.ib.nia.model.data;

/**
 * Offsets that the user applies to model values.
 */
public final class OffsetDecorator {

    /** How an offset changes the value it is applied to. */
    public enum ChangeType {
        /** The offset is added. */
        Additive,
        /** The value changes by the offset in percent. */
        Multiplicative,
        /** The offset replaces the value. */
        Replacement,
        /** The model is morphed towards the offset. */
        ModelMorph
    }

    private OffsetDecorator() {
    }
}
