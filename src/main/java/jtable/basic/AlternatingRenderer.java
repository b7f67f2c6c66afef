package jtable.basic;

/**
 * A renderer that paints the highlight of alternate rows itself.
 */
public interface AlternatingRenderer {

	void renderAlternatingHighlight(ColorAdjustable model);
}
