/*
 * Shows a cheat sheet image once it has loaded, with a centered busy label until then. The
 * constructor starts the load through the item and passes itself as the listener. onLoaded removes
 * the label, takes the item's image size and posts a repaint, and only after that does
 * paintComponent draw the image. onLoadFailed removes the label, lays a failure watermark over the
 * enclosing root pane if there is one, and forwards the message to the outer listener. After
 * destroy, both callbacks return at once.
 */
package trader.common.cheatsheet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import jclient.JWatermark;

import veldaren.plaf.ColorPalette;
import veldaren.BusyLabel;

import jutils.ErrorLog;
import jutils.LineRenderer;

import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

import obtator.trader.common.DerivativeManagerHolder;

public class CheatSheetContentPanel extends JPanel implements
  SheetLoadListener, DerivativeManagerHolder {

  
  /**
   * Used for both the busy label and the panel until the image size is known, and kept when the
   * item reports no image size.
   */
  private static final Dimension DEFAULT_SIZE = new Dimension(300, 100);

  
  private CheatSheetItem spec;
  private JComponent contentWrapper;
  /**
   * Set only by onLoaded, so until then paintComponent falls back to normal panel painting even if
   * the item already holds an image.
   */
  private boolean shown;
  private final SheetLoadListener listener;
  private boolean destroyed;


  public boolean isShown() {
    return shown;
  }

  public CheatSheetContentPanel(
    CheatSheetItem spec,
    SheetLoadListener listener) {
    
    this.spec = spec;
    this.listener = listener;
    shown = false;
    destroyed = false;
    
    BusyLabel busyLabel = new BusyLabel(TimeTagLabels.LOADING_TEXT.labelText());
    busyLabel.setPreferredSize(DEFAULT_SIZE);
    contentWrapper = FontUtil
      .wrapCentered(new Component[]{busyLabel});
    
    contentWrapper.setOpaque(false);
    setLayout(new BorderLayout());
    setOpaque(false);
    setPreferredSize(DEFAULT_SIZE);
    add(contentWrapper, BorderLayout.CENTER);
    
    // Called last, so the wrapper is already added when a load callback removes it.
    spec.loadImage(this);
  }

  @Override
  protected void paintComponent(Graphics g) {
    
    Image image = spec.getImage();
    
    if ((shown) && (image != null)) {
      g.drawImage(image, 0, 0, this);
    } else {
      super.paintComponent(g);
    }
  }

  @Override
  public void onLoaded() {
    
    if (destroyed) {
      return;
    }
    
    shown = true;
    remove(contentWrapper);
    
    if (spec.getImageSize() != null) {
      setPreferredSize(spec.getImageSize());
    }
    
    // The repaint is posted to run later rather than done here, because this callback may not
    // arrive on the event thread.
    ErrorLog.invokeLater(new CheatSheetRepaintTask(this));
  }

  @Override
  public void onLoadFailed(String errorMsg) {
    
    if (destroyed) {
      return;
    }
    
    remove(contentWrapper);
    
    // The watermark needs the root pane and its parent, so a panel not yet inside a root pane
    // shows no watermark.
    final JRootPane root = (JRootPane) SwingUtilities
      .getAncestorOfClass(JRootPane.class, this);
    
    if (root != null) {
      
      JWatermark watermark = new JWatermark(
        TimeTagLabels.LOAD_FAILED_TEXT.text(),
        root.getParent(),
        root,
        (ColorPalette.getInstance())
          .getWatermarkStyle());

      watermark.textColor(Color.BLACK);
      watermark.sizeRatio(new LineRenderer(0.7F, 0.7F));
    }
    
    // The outer listener may be null; the watermark is still shown in that case.
    if (listener == null) {
      return;
    }
    
    listener.onLoadFailed(errorMsg);
  }

  @Override
  public void destroy() {
    destroyed = true;
  }

  static SheetLoadListener getListener(CheatSheetContentPanel panel) {
    return panel.listener;
  }
  
  
}
