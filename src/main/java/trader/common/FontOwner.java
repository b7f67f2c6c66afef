package trader.common;

import feature.font.FontType;

/**
 * Owns a font type that the panels it holds follow.
 */
public interface FontOwner {
	FontType getFontType();
}
