/*
 * Links an underlying contract id to a primary underlying contract id through a mutable ratio that
 * defaults to 1.0. The base class returns the ratio from beta(), and confidenceMultiplier()
 * returns its absolute value.
 */
package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

@DontObfuscate
public class PriceVarianceRelation {
    
    private final int primaryUndConidValue, undConidValue;
    
    public PriceVarianceRelation( int undConid, int primaryUndConid) {
        undConidValue = undConid;
        primaryUndConidValue = primaryUndConid;
    }
    
    public PriceVarianceRelation( int undConid, int primaryUndConid, double ratio) {
        this( undConid, primaryUndConid);
        ratioValue = ratio;
    }
    
    
    public double ratio() {
        return ratioValue;
    }
    
    public int primaryUndConid() {
        return primaryUndConidValue;
    }
    
    public int undConid() {
        return undConidValue;
    }
    
    public double confidenceMultiplier() {
        // For example, a ratio of -0.8 gives a multiplier of 0.8.
        return Math.abs(ratioValue);
    }
    
    //WARN: see PriceCorrelation.beta()
    public double beta() {
        return ratioValue;
    }
    
    public void ratio( double ratio) {
        ratioValue = ratio;
    }
    
    /**
     * This initialiser runs before any constructor body, so the three-argument constructor then
     * replaces 1.0 with its own ratio.
     */
    private double ratioValue = 1.0;
}
