package norrivio.components;

import norrivio.Attribute;

/**
 * A field that edits one attribute of an order.
 */
public interface AttributeField {

	Attribute<?> getAttribute();

}
