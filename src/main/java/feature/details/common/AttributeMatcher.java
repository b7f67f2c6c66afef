package feature.details.common;

import norrivio.Attribute;

/**
 * Picks the attributes of an order that a comparison takes into account.
 */
public interface AttributeMatcher {

    boolean matches(Attribute<?> attribute);
}
