/*
 * Loads a cheat sheet item's image, scales it by the font zoom, stores the scaled size and image
 * on the item and then reports to the listener. An exception thrown while measuring, scaling,
 * drawing or inside onLoaded is logged and passed to onLoadFailed instead.
 */
package trader.common.cheatsheet;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import feature.font.FontSizeAdjuster;

import jutils.StringUtil;
import jutils.ErrorLog;

class ImageLoadTask implements Runnable
{
  
  final SheetLoadListener listener;
  final CheatSheetItem spec;


  ImageLoadTask(CheatSheetItem spec,
    SheetLoadListener listener)
  {
    this.spec = spec;
    this.listener = listener;
  }

  @Override
  public void run()
  {
    
    ImageIcon icon = new ImageIcon(
      CheatSheetItem.imageLocationOf(spec));
    
    String message;
    
    try
    {
      
      // Font zoom ratio, at least 1, rounded down to quarter steps
      float scale = (int) (Math.max(1.0F,
        FontSizeAdjuster.measure(
          CheatSheetItem.getFontType()
            .font()
              .deriveFont((float) CheatSheetItem.getFontType()
                .getInitialFontData()
                  .getSize()),
          CheatSheetItem.getFontType().font())
            .getRatio())
        * 4.0F) / 4.0F;
      

      // Example: a 200x100 icon at scale 1.25 becomes 250x125.
      CheatSheetItem.setScaledSize(spec, new Dimension(
        Math.round(icon.getIconWidth() * scale),
        Math.round(icon.getIconHeight() * scale)));
      
      BufferedImage image = new BufferedImage(
        CheatSheetItem.scaledSizeOf(spec).width,
        CheatSheetItem.scaledSizeOf(spec).height,
        BufferedImage.TYPE_4BYTE_ABGR_PRE);

      Graphics2D g2 = image.createGraphics();

      g2.clearRect(0, 0, CheatSheetItem.scaledSizeOf(spec).width,
        CheatSheetItem.scaledSizeOf(spec).height);
      

      // The scale is applied before drawing at 0,0, so the original icon fills the whole scaled
      // image.
      g2.scale(scale, scale);
      g2.drawImage(icon.getImage(), 0, 0, null);
      g2.dispose();

      CheatSheetItem.setScaledImage(spec, image);
      
      listener.onLoaded();
     
    }
    catch (Exception e)
    {

      message = StringUtil.concat(new String[]{"CheatSheetSpec.loadImageIcon(): ",
        e.getMessage()});

      ErrorLog.logError(message);

      listener.onLoadFailed(message);
      
    }
  }
}
