/*
 * Icon source with no path whose image and icon both come from the shared blank image. When its
 * image is the very same object as the default icon's image, resolve hands back the fallback icon
 * in its place.
 */
package trader.common;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import obtator.trader.common.AbstractIconSource;

/** Icon source backed by the shared blank image */
final class DefaultIconItem extends AbstractIconSource {
	public DefaultIconItem() {
		super(null);
	}

	@Override
	public Icon getIcon() {
		return ActionKeys.BLANK_IMAGE != null ? new ImageIcon(ActionKeys.BLANK_IMAGE) : null;
	}

	@Override
	public Image getImage() {
		return ActionKeys.BLANK_IMAGE;
	}

	@Override
	public Icon getAltIcon() {
		return null;
	}

	@Override
	public IconSource resolve() {
		IconSource ii = this;
		// The comparison is by reference, so an equal-looking image loaded separately does not
		// trigger the fallback.
		if (ii.getImage() == ActionKeys.DEFAULT_ICON.getImage())
			ii = ActionKeys.FALLBACK_ICON;
		return ii;
	}
	
	}
