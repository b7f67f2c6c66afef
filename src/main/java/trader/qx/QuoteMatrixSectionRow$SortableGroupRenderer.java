/*
 * Header renderer for sortable group columns that shows the group text with a sort direction icon.
 * Outside calls can only set CENTER alignment, while setText itself switches between LEFT and
 * CENTER. After the label's normal layout, the icon is moved relative to the rectangle passed to
 * origPaintRectangle. A null icon never replaces the current one.
 */
package trader.qx;

import java.awt.FontMetrics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.popup.SortType;

import jcolumn.MultiTextRenderer;

import veldaren.plaf.JtsLabelUI;

import jutils.ErrorLog;

import trader.common.IconRegistry;

/**
   * Label is used for sortable group columns.
   */
  public class QuoteMatrixSectionRow$SortableGroupRenderer extends MultiTextRenderer {
    public void origPaintRectangle( final Rectangle rec) {
      m_origPaintRectangle = rec;
    }

    protected QuoteMatrixSectionRow$SortableGroupRenderer() {
      setHorizontalAlignment( SwingConstants.CENTER);
      // Places the text to the left of the icon.
      super.setHorizontalTextPosition(SwingConstants.LEFT);
    }

    @Override
    public void updateUI() {
      setUI( new JtsLabelUI() {
          @Override
          protected String layoutCL( final JLabel label, final FontMetrics fontMetrics, final String text, final Icon icon,
                                     final Rectangle viewR, final Rectangle iconR, final Rectangle textR) {
            final String ret = super.layoutCL( label, fontMetrics, text, icon, viewR, iconR, textR);

            // Without a paint rectangle, the default layout is kept.
            if ( m_origPaintRectangle == null) return ret;
            
            final int rightAfterText = textR.x + textR.width;
            final int rightCorner = m_origPaintRectangle.x + m_origPaintRectangle.width;

            /* text reaches past the column's right corner: put the icon right after the text */
            if ( rightCorner < rightAfterText) {
              iconR.x = rightAfterText;
            }

            else if ( rightCorner > rightAfterText) {
              // When the text ends before the right corner, an icon lying left of the rectangle is
              // centred in the rectangle; otherwise it is centred in the gap after the text. For a
              // rectangle at x 0 with width 100, text ending at 60 and an icon 10 wide, this gives
              // 60 + (100-60-10)/2 = 75, and an icon starting below 0 moves to (100-10)/2 = 45.
              // When the text ends exactly at the corner, the icon stays where it is.
              if (iconR.x < m_origPaintRectangle.x) {
                iconR.x = m_origPaintRectangle.x + (m_origPaintRectangle.width - iconR.width) / 2;
              }
              else {
                iconR.x = rightAfterText + (rightCorner - rightAfterText - iconR.width)/ 2;
              }
            }

            return ret;
          }
        });
    }

    @Override
    public void setHorizontalAlignment( final int alignment) {
      if ( alignment == SwingConstants.CENTER) {
        super.setHorizontalAlignment( alignment);
      }
    }

    @Override
    public void setText( final String text) {
      // Text gets LEFT alignment and empty text gets CENTER; calling super bypasses the
      // CENTER-only filter of setHorizontalAlignment.
      int newAlignment = ErrorLog.hasText( text) ?
        SwingConstants.LEFT :
        SwingConstants.CENTER;
      super.setHorizontalAlignment( newAlignment);
      super.setText( text);
    }

    @Override
    public void setIcon( final Icon icon) {
      if (icon != null) super.setIcon( icon);
    }

    private void addAscending( final SortType dir) {
      // Uses the descending icon when the sort type is not ascending, and the ascending icon
      // otherwise.
      setIcon( (!dir.ascending()
                ?IconRegistry.SORT_DESCENDING
                :IconRegistry.SORT_ASCENDING).icon() );
    }

    static void addAscendingTo( final QuoteMatrixSectionRow$SortableGroupRenderer renderer, final SortType dir) {
      renderer.addAscending( dir);
    }

    private Rectangle m_origPaintRectangle;
  }
