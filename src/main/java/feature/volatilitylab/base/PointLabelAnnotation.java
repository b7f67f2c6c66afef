/*
 * Chart annotation that paints the owning annotator's shared JLabel next to a pixel point. The
 * constructor sets the label's colour and text immediately, so the most recently built annotation
 * decides what the shared label shows. draw then sizes the label in a bold form of the domain axis
 * label font and paints it into a child graphics clipped to the label's size.
 */
package feature.volatilitylab.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

class PointLabelAnnotation implements XYAnnotation {
    final SeriesHoverAnnotator owner;
    /**
     * Java2D pixel coordinates, not data values: draw adds the offset to them and compares the
     * result with the edges of dataArea.
     */
    private final int pointX, pointY;
    
    PointLabelAnnotation(SeriesHoverAnnotator vvpopup, Color color, String series, int pointX, int pointY) {
        owner = vvpopup;
        this.pointX = pointX;
        this.pointY = pointY;
        
        SeriesHoverAnnotator.getLabel(owner).setForeground(color);
        SeriesHoverAnnotator.getLabel(owner).setText(series);
    }
    
    @Override
    public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIndex, PlotRenderingInfo info) {
        SeriesHoverAnnotator.getLabel(owner).setFont(domainAxis.getLabelFont().deriveFont(Font.BOLD));
        
        Dimension labelSize = SeriesHoverAnnotator.getLabel(owner).getPreferredSize();
        
        // Placed at the origin because painting goes into the child graphics, whose origin is
        // already the label's corner.
        SeriesHoverAnnotator.getLabel(owner).setBounds(0, 0, labelSize.width, labelSize.height);
        
        // the label sits 16 pixels below and right of the point, kept inside the data area
        Graphics graphics = g2.create(Math.min(pointX + 16, (int) (dataArea.getMaxX() - labelSize.width - 1)),
                                    Math.min(pointY + 16, (int) (dataArea.getMaxY() - labelSize.height - 1)),
                                             labelSize.width,
                                             labelSize.height);
        
        SeriesHoverAnnotator.getLabel(owner).paint(graphics);
        
        // Releases the child graphics made by create.
        graphics.dispose();
    }
    
}
