package feature.details.common;

import norrivio.Attribute;

/**
 * Makes the copy of a shared attribute that an order keeps as its own.
 */
public final class AttributeCopier {

    private AttributeCopier() {
    }

    public static <K> Attribute<K> copy(Attribute<K> attribute) {
        return attribute.copy();
    }
}
