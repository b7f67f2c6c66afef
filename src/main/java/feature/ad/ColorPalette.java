package feature.ad;

/**
 * The colors of the look an ad would be shown in, as handed to an AdShowDecider.
 */
public final class ColorPalette {
   private ColorPalette() {
   }
}
