package feature.combo;

/**
 * A price display that shows prices multiplied by a scale factor.
 */
public interface PriceScaling
{
    double scaleFactor();
}
