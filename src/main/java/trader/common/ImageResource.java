package trader.common;

import java.awt.Image;

/**
 * An image of the application.
 */
public interface ImageResource {
	Image getImage();
}
