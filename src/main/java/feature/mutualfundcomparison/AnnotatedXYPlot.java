/*
 * Draws the fund comparison chart's plot with zooming switched off, a gray label in the top-left
 * corner of the data area, and annotations ordered so that an overlay annotation lands on top.
 * While drawing, it reports the current data area to the chart's tracker. Plot change events reach
 * listeners only while the chart's data-changed flag is true.
 */
package feature.mutualfundcomparison;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import ji18n.Language;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

class AnnotatedXYPlot extends XYPlot {
	final ComparisonChart content;

	AnnotatedXYPlot(ComparisonChart content) {
		this.content = content;
	}

	@Override
	public boolean isDomainZoomable() {
		return false;
	}

	@Override
	public boolean isRangeZoomable() {
		return false;
	}
	
	@Override
	@SuppressWarnings("unchecked")	
	public void drawAnnotations(Graphics2D g2,Rectangle2D dataArea,PlotRenderingInfo info) {
		Color color = Color.GRAY;
		g2.setColor(color);			
		// The label sits 5 pixels in from the left edge, and its baseline is one font line height
		// below the top, so the text stays inside the data area.
		int x = (int)dataArea.getX() + 5;
		int y = (int)dataArea.getY() + g2.getFontMetrics().getHeight();
		String str = Language.getText("OneYr");		
		g2.drawString(str, x, y);

		// Suppress change notifications while the data area is updated
		boolean dataIsChanged = ComparisonChart.getDataChanged(content).getAndSet(false);

		ComparisonChart.getDataAreaTracker(content).update(dataArea);

		// compareAndSet puts back the saved flag only if the flag is still false. If the tracker
		// update set it to true, true is kept, so a real change is not lost.
		ComparisonChart.getDataChanged(content).compareAndSet(false, dataIsChanged);
		
        ValueAxis domainAxis = getDomainAxis();
        ValueAxis rangeAxis = getRangeAxis();
        Iterator iterator = getAnnotations().iterator();
        
        XYAnnotation annotation = null;
        while(iterator.hasNext()) {
        	XYAnnotation current = (XYAnnotation)iterator.next();
            
    		// The last overlay annotation is held back and drawn after all others.
            if(current instanceof OverlayAnnotation) {
            	annotation = current;
            	continue;
            }
            
            current.draw(g2, this, dataArea, domainAxis, rangeAxis, 0, info);
        }
        
        // If several overlay annotations exist, only the last one found is drawn, after every
        // other annotation.
        if(annotation != null) {
            annotation.draw(g2, this, dataArea, domainAxis, rangeAxis, 0, info);        	
        }
	}

	@Override
	public void notifyListeners(	PlotChangeEvent event) {
		// Because drawAnnotations holds the flag false during the tracker update, any event raised
		// by that update is dropped here.
		if(ComparisonChart.getDataChanged(content).get() == false) {
			return;
		}
		
		super.notifyListeners(event);
	}
}
