/*
 * Icon source, built from a path and a size limit, that always draws the shared blank image.
 * createImage swaps the blank image in for whatever image it is given. getImage scales the blank
 * image on first use and then returns the cached copy, and getIcon wraps that copy. resolve
 * returns the item itself.
 */
package trader.common;

import java.awt.Color;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import obtator.trader.common.AbstractIconSource;

/** Icon source that renders the shared blank image */
final class ImageIconItem extends AbstractIconSource {
	// created lazily on first use
	private Image cachedImage;

	public ImageIconItem(String iconPath, int maxDim) {
		super(iconPath, maxDim);
	}

	@Override
	public Icon getIcon() {
		return getCachedIcon();
	}

	@Override
	public Image getImage() {
		return getCachedImage();
	}

	@Override
	public Icon getAltIcon() {
		return null;
	}

	@Override
	public IconSource resolve() {
		return this;
	}

	@Override
	public Image createImage(Image image, int maxDim, int radius, boolean aa, float fontScale,
			Color stateColor) {
		return super.createImage(ActionKeys.BLANK_IMAGE, maxDim, radius, aa, fontScale, stateColor);
	}

	private Image getCachedImage() {
		Image retval = this.cachedImage;
		
		// If the blank image is null, nothing is cached, so the check runs again on every call and
		// both getters return null.
		if (retval == null)
			this.cachedImage = retval = ActionKeys.BLANK_IMAGE == null ? null :
				scaleImage(ActionKeys.BLANK_IMAGE);
		return retval;
	}

	private Icon getCachedIcon() {
		Image img = getCachedImage();
		// Each call wraps the cached image in a new ImageIcon.
		return img == null ? null : new ImageIcon(img); 
	}
}
