package scanner.sidecar.vehicle.fields.selector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Icon;

import trader.common.ActionKeys;

/**
 * 颜色主题设置
 */
public class SelectorTheme {
	/**
	 * Shared instance: setters called on it change every selector that uses the default theme. The
	 * expand and collapse icons are looked up once, when an instance is created.
	 */
	public static final SelectorTheme DEFAULT = new SelectorTheme();
	
	/**
	 * 背景色
	 */
	private Color backgroundColor;
	
	/**
	 * itemHover后的颜色
	 */
	private Color hoverColor;
	
	/**
	 * item选择是后的颜色
	 */
	private Color pressedColor;
	
	/**
	 * 选中时的颜色
	 */
	private Color selectedColor;
	
	/**
	 * 禁用时的颜色
	 */
	private Color disabledColor;
	
	/**
	 * Starts at 1. The colors and padding stay null until set, and opaque starts false, so readers
	 * must allow for null; HoverHandler skips a null highlight color.
	 */
	private float alpha = 1f;
	
	private boolean opaque;
	
	/**
	 * 鼠标移动到SelectableTreeNode可以选择的地方，需要高亮点
	 */
	private Color highlightColor;
	
	/**
	 * items向下的阴影
	 */
	private Color shadowColor;
	
	/**
	 * 带有子节点的上面的展开图标
	 */
	private Icon expandIcon = ActionKeys.EXPAND.getIcon();
	
	/**
	 * 带有子节点的上面的折叠图标
	 */
	private Icon collapseIcon = ActionKeys.COLLAPSE.getIcon();
	
	/**
	 * 面板的padding
	 */
	private Insets padding;

	private boolean enabled = true;

	private Color foreground;

	private Color separatorColor;

	private Color headerBackground;

	private boolean showSeparators = true;

	/** The font style (Font.PLAIN, BOLD, ITALIC) of the row captions. */
	private int textStyle = Font.PLAIN;
	
	/** The row background, as {@link #getBackgroundColor}. */
	public Color getBackground() {
		return backgroundColor;
	}

	/** The text colour of a row that the mouse is not over. */
	public Color getForeground() {
		return foreground;
	}

	/** The text colour of a row under the mouse: the hover colour. */
	public Color getHighlight() {
		return hoverColor;
	}

	/** The accent colour of the theme: the one of selected rows. */
	public Color getColor() {
		return selectedColor;
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}
	
	public Color getHoverColor() {
		return hoverColor;
	}

	public Color getPressedColor() {
		return pressedColor;
	}

	public Color getSelectedColor() {
		return selectedColor;
	}

	public Color getDisabledColor() {
		return disabledColor;
	}

	public float getAlpha() {
		return alpha;
	}
	
	public boolean isOpaque() {
		return opaque;
	}

	public Color getHighlightColor() {
		return highlightColor;
	}

	public Color getShadowColor() {
		return shadowColor;
	}

	public Icon getExpandIcon() {
		return expandIcon;
	}

	public Icon getCollapseIcon() {
		return collapseIcon;
	}

	public Insets getPadding() {
		return padding;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getTextStyle() {
		return textStyle;
	}

	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setHoverColor(Color listHoverColor) {
		this.hoverColor = listHoverColor;
	}

	public void setPressedColor(Color listPressedColor) {
		this.pressedColor = listPressedColor;
	}

	public void setSelectedColor(Color listSelectedColor) {
		this.selectedColor = listSelectedColor;
	}

	public void setDisabledColor(Color listDisabledColor) {
		this.disabledColor = listDisabledColor;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setOpaque(boolean opaque) {
		this.opaque = opaque;
	}

	public void setHighlightColor(Color highlightColor) {
		this.highlightColor = highlightColor;
	}

	/** The background of a highlighted item, as {@link #setHighlightColor}. */
	public void setHighlightBackground(Color color) {
		setHighlightColor(color);
	}

	public void setShadowColor(Color shadowColor) {
		this.shadowColor = shadowColor;
	}

	public void setExpandIcon(Icon expandIcon) {
		this.expandIcon = expandIcon;
	}

	public void setCollapseIcon(Icon collapseIcon) {
		this.collapseIcon = collapseIcon;
	}

	public void setPadding(Insets padding) {
		this.padding = padding;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** The row background, as {@link #setBackgroundColor}. */
	public void setBackground(Color background) {
		setBackgroundColor(background);
	}

	/** The text colour of disabled rows, as {@link #setDisabledColor}. */
	public void setDisabledForeground(Color foreground) {
		setDisabledColor(foreground);
	}

	/** The text colour of selected rows, as {@link #setSelectedColor}. */
	public void setSelectedForeground(Color foreground) {
		setSelectedColor(foreground);
	}

	/** As {@link #setExpandIcon}. */
	public void setExpandedIcon(Icon icon) {
		setExpandIcon(icon);
	}

	/** As {@link #setCollapseIcon}. */
	public void setCollapsedIcon(Icon icon) {
		setCollapseIcon(icon);
	}

	/** The space around each row, as {@link #setPadding}. */
	public void setCellInsets(Insets insets) {
		setPadding(insets);
	}

	public void setSeparatorColor(Color separatorColor) {
		this.separatorColor = separatorColor;
	}

	public void setHeaderBackground(Color headerBackground) {
		this.headerBackground = headerBackground;
	}

	public void setShowSeparators(boolean showSeparators) {
		this.showSeparators = showSeparators;
	}

}
