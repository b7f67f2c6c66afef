package jutils;

/**
 * How much larger one size is than another, for example a font's current size over its initial
 * size.
 */
public class Ratio extends LineRenderer {
	private static final long serialVersionUID = 1L;

	public Ratio(float scale) {
		super(scale, scale);
	}

	/** The ratio of the new size to the old one; 1 when the old size is 0. */
	public static Ratio of(float oldSize, float newSize) {
		return new Ratio(oldSize == 0 ? 1F : newSize / oldSize);
	}

	/** The factor by which sizes grow, the same as getScale. */
	public float getRatio() {
		return getScale();
	}
}
