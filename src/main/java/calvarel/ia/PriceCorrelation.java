/*
 * A PriceVarianceRelation that also carries its own beta and a correlation, with beta() returning
 * the stored beta instead of the inherited ratio.
 */
package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

@DontObfuscate
public class PriceCorrelation extends PriceVarianceRelation {
    private final double betaValue;
    
    private final double correlation;
    
    public PriceCorrelation( int undConid, int primaryUndConid, double beta, double correlation) {
        // The two-argument super constructor leaves ratio at 1.0, so ratio() and
        // confidenceMultiplier() return 1.0 unless ratio(double) is called.
        super(undConid, primaryUndConid);
        betaValue = beta;
        this.correlation = correlation;
    }
    
    /**
     * @return the value of the beta coefficient given at construction
     */
    @Override
    public double beta() {
        return betaValue;
    }
    
    public double pa() {
        return correlation;
    }
    
}
