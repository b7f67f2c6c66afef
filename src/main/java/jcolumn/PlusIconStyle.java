/*
 * Holds how a plus icon is drawn: expanded, rollover, compact, bordered and visible flags, a font
 * type, and colors. All colors except the white background are read from UIColors under
 * MosaicUIColors keys when an instance is created. None of the colors has a setter, so they stay
 * fixed for that instance. The no-argument constructor gives a non-compact style with the MOSAIC
 * font type.
 */
package jcolumn;

import feature.font.FontType;

import java.awt.Color;

import veldaren.plaf.UIColors;

public class PlusIconStyle {
	private boolean expanded;
	private boolean rollover;
	private boolean compact;
	private boolean bordered;
	private boolean visible = true;
	private FontType fontType = FontType.MOSAIC;	
	
	/**
	 * Each color is looked up once per instance at field initialization, so a UIColors change made
	 * later does not reach an existing style.
	 */
	private Color bgColor = UIColors.getColor("MosaicUIColors.plusIconBg");
	private Color fgColor = UIColors.getColor("MosaicUIColors.plusIconFg");
	private Color textColor = UIColors.getColor("MosaicUIColors.plusIconTextColor");
	private Color iconColor = UIColors.getColor("MosaicUIColors.plusIconColor");
	private Color moreButtonBg = UIColors.getColor("MosaicUIColors.plusIconMoreButtonBg");
	private Color background = Color.WHITE;
	private Color rolloverFrom = UIColors.getColor("MosaicUIColors.plusIconRolloverFrom"); 
	private Color rolloverTo = UIColors.getColor("MosaicUIColors.plusIconRolloverTo");
	
	public Color getBgColor() {
		return bgColor;
	}
	
	public Color getFgColor() {
		return fgColor;
	}
	
	public Color getTextColor() {
		return textColor;
	}
	
	public Color getIconColor() {
		return iconColor;
	}

	public Color getMoreButtonBg() {
		return moreButtonBg;
	}

	public Color getBackground() {
		return background;
	}
	
	public Color getRolloverFrom() {
		return rolloverFrom;
	}

	public Color getRolloverTo() {
		return rolloverTo;
	}
	
	public boolean isExpanded() {
		return expanded;
	}
	
	public boolean isRollover() {
		return rollover;
	}
	
	public boolean isCompact() {
		return compact;
	}
	
	public boolean isBordered() {
		return bordered;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public FontType getFontType() {
		return fontType;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setRollover(boolean rollover) {
		this.rollover = rollover;
	}
	
	public void setBordered(boolean bordered) {
		this.bordered = bordered;
	}
	
	public void setCompact(boolean compact) {
		this.compact = compact;
	}
	
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	
	public void setFontType(FontType fontType) {
		this.fontType = fontType;
	}
	
	public PlusIconStyle() {
		this(false, FontType.MOSAIC);
	}
	
	/**
	 * Field initializers run first, so visible is already true and the colors are loaded before
	 * compact and fontType are set.
	 */
	public PlusIconStyle(boolean compact, FontType fontType) {
		this.compact = compact;
		this.fontType = fontType;
	}
}
