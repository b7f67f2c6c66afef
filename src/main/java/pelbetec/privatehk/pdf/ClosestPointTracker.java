/*
 * Point consumer that remembers, out of all points fed to accept, the one whose price lies nearest
 * the source parameters' target price; getClosest reads it back, and it stays null until a point
 * has been accepted.
 */
package pelbetec.privatehk.pdf;

import feature.probabilitylab.calc.PdfParameters;
import feature.probabilitylab.calc.PointConsumer;
import feature.probabilitylab.calc.ProbabilityPoint;

/*
 * Track the point with the closest price to an input value 
 */
final class ClosestPointTracker implements PointConsumer {
    private final PdfParameters source;
    private ProbabilityPoint closest;
    
    private ClosestPointTracker( PdfParameters source) { 
        this.source = source; 
    }

    /**
     * The second argument is neither stored nor read.
     */
    ClosestPointTracker( PdfParameters source, PDFAdjustment unused) {
        this( source);
    }

    @Override public void accept( ProbabilityPoint point) { 
        double range = Math.abs( point.getPricePoint().getPrice() - source.getTargetPrice() );
        // With no point yet the bound is Double.MAX_VALUE, so the first point is taken; strict
        // less-than keeps the earlier of equally near points. E.g. target 100, points 97 then 103:
        // both are 3 away, so 97 stays.
        if (range < (closest == null 
               ? Double.MAX_VALUE 
                       : Math.abs( closest.getPricePoint().getPrice() - source.getTargetPrice() ))) {
            closest = point;
        }
    }

    static ProbabilityPoint getClosest( ClosestPointTracker tracker) {
        return tracker.closest;
    }
}
