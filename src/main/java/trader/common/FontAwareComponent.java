/*
 * Font panel that stores no font type of its own and asks its owner on every getFontType call;
 * label, id and parent go unchanged to the base panel.
 */
package trader.common;

import feature.font.FontType;
import feature.ui.FontPanel;

import java.awt.Component;

import trader.common.tag.ActionTag;

class FontAwareComponent extends FontPanel {
	final FontOwner owner;
	FontAwareComponent(FontOwner owner, ActionTag label, String id, Component parent) {
		super(label, id, parent);
		this.owner = owner;
	}
	@Override
	protected FontType getFontType() {
		return owner.getFontType();
	}
	}
