package pelbetec.privatehk.pdf;

import feature.probabilitylab.calc.PdfParameters;
import feature.probabilitylab.calc.PointConsumer;
import feature.probabilitylab.calc.PricePoint;
import feature.probabilitylab.calc.ProbabilityPoint;
import feature.probabilitylab.calc.WeightTable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
 * Assign a random weight to probability points. What a point is given 
 * beyond or below its own weight is carried over to the following points.
 */
final class ProbabilityAllocator implements PointConsumer { 
    /**
     * This is the weight still owed by later points. A positive carry takes weight from them; a
     * negative one adds it.
     */
    private double carry = 0;
    private final ProbabilityPoint basePoint;
    private final WeightTable portfolio;
    
    ProbabilityAllocator( PdfParameters source, WeightTable portfolio) { 
        this.basePoint = PDFAdjustment.getBasePoint( source);
        this.portfolio = portfolio; 
    }

    /**
     * Apply the remaining carry to the points left in the portfolio,
     * removing each point that is visited
     */
    public void allocate() {
       Map<PricePoint, Double> normals = new HashMap<>();
       Iterator<ProbabilityPoint> points = portfolio.getPoints().pointIterator(); 
       
       // The walk stops as soon as the carry is settled.
       while(points.hasNext() && carry != 0) {
          ProbabilityPoint point = points.next();
          points.remove();
          
          // don't let the carry put it under zero
          double normal = Math.max( point.getWeight() - carry, 0);
          
          // handle the overage 
          if (normal == 0 && point.getWeight() != 0) {
              // The point gave up all its weight, and the rest of the carry moves on. A weight of
              // 0.2 with a carry of 0.5 leaves 0.3. A zero-weight point leaves the carry
              // unchanged.
              carry -= point.getWeight();
          } else if (normal != 0) {
              carry = 0;
          }
          
          normals.put( point.getPricePoint(), normal );
       }
       
       Iterator<PricePoint> weights = normals.keySet().iterator();
       
       while(weights.hasNext()) {
           PricePoint key = weights.next();
           
           // New weights are written only after the walk has ended.
           portfolio.setWeight( key, normals.get( key) );
       }
    }
    
    @Override public void accept( ProbabilityPoint point) { 
        double newWeight; 
        
        if (carry == 0) {
            // This gives a random weight in [0, 1). A weight of 0.4 and a draw of 0.5 give 0.5 and
            // a carry of 0.1. A zero weight stays 0 with no carry.
            newWeight = point.getWeight() * Math.random() * 
                        (point.getWeight() == 0 ? 0 : 1 / point.getWeight());
            
            carry = newWeight - point.getWeight();
        } else {
            // don't let the carry put it under zero
            newWeight = Math.max( 0, point.getWeight() - carry);

            // handle the overage 
            if (newWeight == 0 && point.getWeight() != 0) {
                carry -= point.getWeight();
            } else if (newWeight != 0) {
                carry = 0;
            }  
        }

        // Only weights that changed are written back to the table.
        if (newWeight != point.getWeight()) {
            portfolio.setWeight( point.getPricePoint(), newWeight);
        }
    }
}
