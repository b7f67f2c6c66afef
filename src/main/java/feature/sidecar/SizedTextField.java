/*
 * Search field that forwards each text change to its owner's onTitle. Whenever its font is set, it
 * ties its preferred and maximum size to its own height.
 */
package feature.sidecar;

import feature.font.FontType;

import java.awt.Dimension;

import scanner.sidecar.vehicle.SearchFieldFilter;

class SizedTextField extends SearchFieldFilter {
	final ListBasePanel owner;

	SizedTextField(ListBasePanel panel) {
		this.owner = panel;
	}

	@Override
	protected void onTextChanged(String title) {
		this.owner.onTitle(title);
	}

	@Override
	public void setFontType(FontType fontType) {
		super.setFontType(fontType);
		// width is six times the preferred height
		Dimension dim = getPreferredSize();
		// For example, a field 20 pixels high becomes 120 wide. Capping the maximum as well keeps
		// a box layout from stretching it wider.
		dim.setSize(dim.getHeight() * 6.0, dim.getHeight());
		this.setPreferredSize(dim);
		this.setMaximumSize(dim);
	}
}
