package trader.common;

/**
 * An icon that can be drawn at the size of a font.
 */
public interface ScalableIcon extends IconResource {
}
