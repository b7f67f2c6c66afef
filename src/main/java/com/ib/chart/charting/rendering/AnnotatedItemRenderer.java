/*
 * Places small clickable annotation icons beside chart items and keeps them in one set keyed by
 * series, so hit tests can find them later. Each add call first looks up an existing annotation
 * for the series and moves it, or else builds a new image or HTML annotation. It then attaches the
 * annotation to the quote and to the set, and returns the x where the next icon may go. Price and
 * date formatting comes from the parent class.
 */
package com.ib.chart.charting.rendering;

import java.awt.Image;
import java.text.DateFormat;
import java.text.NumberFormat;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import com.ib.chart.charting.ChartView;
import com.ib.chart.charting.plot.AnnotationSet;
import com.ib.chart.charting.plot.HitTarget;
import com.ib.chart.charting.quote.QuoteAnnotations;

import jutils.NumberFormats;

import trader.action.ActionHandler;
import trader.common.ActionKeys;

public class AnnotatedItemRenderer extends RenderFlags {

  protected final ChartView chart;

  protected static final int iconWidth = 8;
  protected static final int iconHeight = 8;

  protected static final int offset = 3; 

  protected final AnnotationSet<ItemAnnotation> annotations;

  /**
   * Hit-testing goes straight to the annotation set, so it reflects whatever the add calls have
   * registered so far.
   */
  public HitTarget findAnnotation( int x, int y) {
    return this.annotations.findAt( x, y);
  }

  public AnnotatedItemRenderer(ChartView chart) {
    // Uses the default number format and the date format from the chart's current format settings.
    this( chart, 
        NumberFormats.defaultFormat(), 
        chart.getFormatSettings().getDateFormat());
  }
  
  private AnnotatedItemRenderer(
      ChartView chart,
      NumberFormat numberFormat,
      DateFormat dateFormat) {
    super(numberFormat, dateFormat);
    this.annotations = new AnnotationSet<ItemAnnotation>();
    this.chart = chart;
  }
  
  protected int addImageAnnotation( 
      Object series, QuoteAnnotations quote, 
      int ix, int iy,
      String l_label, ActionHandler action) {
    
    // An annotation already made for this series is reused and only moved, so its images and
    // action are kept.
    ItemAnnotation annotation = this.annotations.find( series);
    
    if (annotation == null) {
      Image image = iconToImage( ActionKeys.ANNOTATION.getIcon());
      
      annotation = new com.ib.chart.charting.rendering.ImageAnnotation(
          this, series, this.chart, image,
          l_label,
          ix, iy,
          iconWidth, iconHeight, 
          action);
      
      annotation.setRolloverImage( iconToImage( ActionKeys.ANNOTATION.getRolloverIcon()));
    } else {
      annotation.setLocation( ix, iy);
    }

    quote.addAnnotation( annotation);
    this.annotations.add( annotation);

    // Each icon advances x by its width plus the gap, 8 + 3 = 11, so an icon at x 100 leaves the
    // next one at 111.
    ix += iconWidth + offset;
    
    return ix;
  }

  private Image iconToImage( Icon icon) {
    
    Image image;
    
    // The icon must be an ImageIcon; any other Icon makes this cast throw.
    image = ((ImageIcon) icon).getImage();
    
    return image;
  }

  protected int addHtmlAnnotation(
      Object series, QuoteAnnotations quote, 
      int ix, int iy, StringBuilder sb,
      Image image) {
    
    ItemAnnotation annotation = this.annotations.find( series);
    
    // The caller's builder holds table rows, and they are wrapped into one HTML table document.
    String text = 
        new StringBuilder("<html><table>")
            .append( sb.toString())
        .append("</table></html>").toString();
    
    if (annotation == null) {
      annotation = new HtmlAnnotation(
          this, series, this.chart, 
          image,
          text, 
          ix, iy,
          iconWidth, iconHeight);
    } else {

      // A reused annotation keeps the image it was built with; only its place and HTML text
      // change.
      annotation.setLocation( ix, iy);
      annotation.setText( text);
    }
    
    quote.addAnnotation( annotation);
    
    this.annotations.add( annotation);
    
    ix += iconWidth + offset;
    
    return ix;
  }
}
