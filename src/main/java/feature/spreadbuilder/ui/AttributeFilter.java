/*
 * Adapts the controller's attribute check to the AttributeMatcher interface, so order details
 * compare only the attributes that the controller accepts.
 */
package feature.spreadbuilder.ui;

import feature.details.common.AttributeMatcher;

import norrivio.Attribute;

class AttributeFilter implements AttributeMatcher {
	final SpreadBuilderController owner;

	AttributeFilter(SpreadBuilderController controller) {
		this.owner = controller;
	}

	public boolean matches(Attribute<?> attr) {
		return SpreadBuilderController.matchesAttribute(owner, attr);
	}
}
