/*
 * Builds one composite icon by drawing a list of IconSource variants over each other at a fixed
 * square size. Every image goes through renderImage, which for each variant draws its color image
 * plus its fallback image in gray, takes the inverted gray as alpha, optionally scales saturation,
 * and writes visible pixels into one ABGR result, so later variants overwrite earlier ones. The
 * default image, icon and disabled icon are cached on first use and depend on the theme's isDark;
 * scaled images are rendered on every call. With no variants the cached values are the
 * IconDefaults empty placeholders, which the getters report as null.
 */
package trader.common;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import obtator.jutils.ColorUtils;
import obtator.trader.common.IconDefaults;
import obtator.trader.common.Theme;

public class StackedIconSource implements IconSource {
  /**
   * Pixels with alpha at or below this are never written, so whatever an earlier variant left
   * there stays.
   */
  private static final int THRESHOLD = 20;
  private final IconSource[] variants;
  private final Theme theme;
  /**
   * These start null and are filled on first use; the empty placeholders mark the no-variants
   * case.
   */
  private Image cachedImage = null;
  private Icon cachedIcon = null;
  private Icon cachedDisabledIcon = null;
  private final int width;
  private final int height;

  public StackedIconSource(
    IconSource[] variants,
    int sideLength)
  {
    this.variants = variants;
    this.theme = IconDefaults.THEME;
    this.width = sideLength;
    this.height = sideLength;
  }

  @Override
  public IconSource getParent() {
    return null;
  }

  @Override
  public Image getSourceImage() {
    if (this.cachedImage == null) {
      this.cachedImage = createDefaultImage();
    }

    // With no variants EMPTY_IMAGE is cached, so this returns null every time without rendering
    // again.
    return ((this.cachedImage == IconDefaults.EMPTY_IMAGE) ? null : this.cachedImage);
  }

  @Override
  public Icon getDisabledIcon() {
    if (this.cachedDisabledIcon == null) {
      // A light theme greys the disabled icon with saturation 0.25; a dark theme keeps full color.
      // With no variants makeIcon returns the empty icon whatever the saturation.
      if (this.variants.length == 0) {
        this.cachedDisabledIcon = makeIcon(1.0f, false);
      }
      else if (!this.theme.isDark()) {
        this.cachedDisabledIcon = makeIcon(0.25f, false);
      }
      else {
        this.cachedDisabledIcon = makeIcon(1.0f, false);
      }
    }

    return ((this.cachedDisabledIcon == IconDefaults.EMPTY_ICON) ? null : this.cachedDisabledIcon);
  }

  /**
   * enabled picks which image of each variant is drawn: its getIcon image when true, its
   * getSourceImage when false.
   */
  private ImageIcon makeIcon(float saturation, boolean enabled) {
    return ((this.variants.length == 0) ?
            IconDefaults.EMPTY_ICON :
            new ImageIcon(renderImage(saturation, enabled)));
  }

  @Override
  public Icon getIcon() {
    if (this.cachedIcon == null) {
      // A light theme draws each variant's getSourceImage. A dark theme draws its getIcon image
      // instead.
      if (!this.theme.isDark()) {
        // Saturation stays at 1.0 on both themes, so renderImage leaves the colors unchanged.
        this.cachedIcon = makeIcon(1.0f, false);
      }
      else {
        this.cachedIcon = makeIcon(1.0f, true);
      }
    }

    return ((this.cachedIcon == IconDefaults.EMPTY_ICON) ? null : this.cachedIcon);
  }

  @Override
  public Icon getSelectedIcon() {
    return getIcon();
  }

  private Image createDefaultImage() {
    if (this.variants.length == 0) {
      return IconDefaults.EMPTY_IMAGE;
    }

    return renderImage(1.0f, false);
  }

  @Override
  public Image getLargeImage() {
    // Large images use a fixed side of 36 pixels, whatever side length the constructor got.
    return getScaledImage(36);
  }

  @Override
  public Image getLargeImageAlt() {
    return getScaledImage(36);
  }

  @Override
  public Image getScaledImage(int sideLength) {
    return getScaledImage(sideLength, 1.0f);
  }

  /**
   * Nothing is cached here; each call renders a new image.
   */
  @Override
  public Image getScaledImage(int sideLength, float saturationScale) {
    // Scaled images always use hard alpha and each variant's getSourceImage.
    return renderImage(sideLength, sideLength, true, saturationScale, false);
  }

  private Image renderImage(float saturationScale, boolean enabled) {
    return renderImage(this.width, this.height, false, saturationScale, enabled);
  }

  /**
   * Each variant is stretched to width by height, and scaleSoil makes alpha all-or-nothing.
   */
  private Image renderImage(int width, int height, boolean scaleSoil, float saturationScale, boolean enabled) {
    RenderingHints renderingHints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
    renderingHints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
    renderingHints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    renderingHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    renderingHints.put(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

    // A new ABGR image starts fully transparent, so untouched pixels stay see-through.
    BufferedImage retval = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);

    {
      WritableRaster raster = retval.getRaster();
      BufferedImage tmpImage = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
      // Grayscale canvas for the mask; its gray level sets alpha instead of the color image's own
      // alpha.
      BufferedImage opaqueImage = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
      int[] rgba = new int[4];
      int[] gray = new int[4];
      Graphics2D possiblyScaledGraphics = tmpImage.createGraphics();
      Graphics2D scaledGraphics = opaqueImage.createGraphics();

      possiblyScaledGraphics.setRenderingHints(renderingHints);
      scaledGraphics.setRenderingHints(renderingHints);

      for (int k = 0; k < this.variants.length; k++) {
        tmpImage.flush();
        opaqueImage.flush();
        // Both canvases are cleared before each variant so nothing from the previous one carries
        // over.
        possiblyScaledGraphics.setComposite(AlphaComposite.Clear);
        possiblyScaledGraphics.fillRect(0, 0, width, height);
        possiblyScaledGraphics.setComposite(AlphaComposite.SrcOver);
        scaledGraphics.setComposite(AlphaComposite.Clear);
        scaledGraphics.fillRect(0, 0, width, height);
        scaledGraphics.setComposite(AlphaComposite.SrcOver);
        {
          // The color image and a grayscale image whose inverted gray level becomes the alpha.

          possiblyScaledGraphics.drawImage(((enabled) ? (((ImageIcon) this.variants[k].getIcon()).getImage()) :
                                            this.variants[k].getSourceImage()),
                                           0, 0, width, height, null);
          // Each variant's fallback image serves as its mask, drawn in gray at the same size.
          scaledGraphics.drawImage(this.variants[k].getFallbackImage(), 0, 0, width, height, null);
        }

        Raster tmpRaster = tmpImage.getRaster();
        Raster opaqueRaster = opaqueImage.getRaster();

        for (int i = 0; i < width; i++) {
          for (int j = 0; j < height; j++) {
            rgba = tmpRaster.getPixel(i, j, rgba);
            gray = opaqueRaster.getPixel(i, j, gray);

            // Alpha is 255 minus gray: gray 0 gives 255, gray 100 gives 155, gray 255 gives 0.
            rgba[3] = 255 - gray[0];

            // Hard alpha: above 200 becomes 255, anything else 0, so 155 turns into 0 and 230 into
            // 255.
            if (scaleSoil) {
              if (rgba[3] > 200) {
                rgba[3] = 255;
              }
              else {
                rgba[3] = 0;
              }
            }

            // At alpha 20 or less the pixel is skipped and keeps what an earlier variant wrote.
            if (rgba[3] <= THRESHOLD) {
              // Nearly transparent pixels are left as they are.
            }
            else {
              if (saturationScale != 1.0f) {
                // Each channel moves toward the luma by saturationScale: at 0.25 a channel of 200
                // with luma 100 becomes 100 + 0.25 × 100 = 125, and at 0 the pixel turns fully
                // gray.
                double luma = ColorUtils.luma(rgba);

                // Indices 0 to 2 hold the color channels.

                rgba[0] = (int) (luma + saturationScale * (rgba[0] - luma));
                rgba[1] = (int) (luma + saturationScale * (rgba[1] - luma));
                rgba[2] = (int) (luma + saturationScale * (rgba[2] - luma));
              }

              // setPixel replaces all four channels, so here a later variant covers an earlier one
              // instead of blending with it.
              raster.setPixel(i, j, rgba);
            }
          }
        }
      }
      possiblyScaledGraphics.dispose();
      scaledGraphics.dispose();
    }

    return retval;
  }

  @Override
  public Image getFallbackImage() {
    // This source has no mask of its own and returns the shared empty image.
    return IconDefaults.EMPTY_IMAGE;
  }
}
