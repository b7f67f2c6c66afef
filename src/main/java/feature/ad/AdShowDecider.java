/*
 * Callback that decides from a tool descriptor and colour palette whether showAd holds.
 */
package feature.ad;

public interface AdShowDecider
{
	boolean showAd( AdToolDescriptor descriptor, ColorPalette colors );
}
