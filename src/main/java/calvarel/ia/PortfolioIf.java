package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

@DontObfuscate
public interface PortfolioIf {
    String getName();
    
   
    public boolean isReal();
    
    public boolean isAccountSpecific();
    
    /**
     * A position is looked up by the pair of conid and tickerId.
     */
    boolean hasPosition( int conid, String tickerId);
    
    double getPositionSize( int conid, String tickerId);
    
    /** @return true if this portfolio has at least one open position */
    boolean hasOpenPosition();
    
}
