/*
 * Builds random densities over a grid. Each has a triangle shape that peaks in the middle, plus
 * uniform noise.
 */
package feature.probabilitylab.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import feature.probabilitylab.calc.OptionPdf;

public class PdfSampler {
    
    private static double mean = 30;
    
    public static double minValue = 10;
    
    public static double step = 1;
    
    private static Random random = new Random();
    
    /**
     * Built after the fields above because static initializers run in order. Moved first, it would
     * see zeros and build an empty grid. Later changes to minValue or step do not rebuild it.
     */
    private static final List<Double> defaultGrid = buildDefaultGrid();
    
    public static OptionPdf sample() {
        return sample( defaultGrid);
    }
    
    public static OptionPdf sample( List<Double> grid) {
        int size = grid.size();
        double[] xs = new double[size];
        double[] ys = new double[size];
        
        for( int i = 0; i < size; i++) {
            xs[i] = grid.get(i);
            // Uses integer halves. For the default 30 points, i=0 gives r/2 and i=15 gives
            // 0.5+r/2, where r is in [0,1).
            double value = ( size / 2 - Math.abs( size/2 - i) + size / 2 *random.nextDouble() ) / (double)size ;
            ys[i] = Math.abs( value);
        }
        return OptionPdf.create( 10, xs, ys);
    }
    
    private static List<Double> buildDefaultGrid() {
        List<Double> res = new ArrayList<Double>();
        // The default grid runs from 10 to 39 in steps of 1, which gives 30 points.
        for( double i = minValue; i < ( minValue + mean); i+= step) {
            res.add(i);
        }
        return res;
    }
    
}
