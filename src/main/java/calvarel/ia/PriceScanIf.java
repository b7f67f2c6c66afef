package calvarel.ia;

import com.ib.jolt.util.Sets;

import java.util.Set;

import java.awt.geom.Point2D;

/**
 * A price scan: values of one measure at a series of underlying prices, in ascending price order.
 */
public interface PriceScanIf {

    /**
     * Maps price scan types to their XML tags and binary ids; PS_TYPE_UNKNOWN is the fallback for
     * every lookup miss.
     */
    public enum PriceScanType {

    /**
     * This type carries two XML tags, so a lookup by either one returns PS_TYPE_PS.
     */
    PS_TYPE_PS( 0, "PS", "IP"),

	PS_TYPE_PVU(1, "PVU"),
	PS_TYPE_PVD(2, "PVD"),
	
	PS_TYPE_PVT(3, "PVT"),
    
    /**
     * Declaration order does not follow binaryId; lookups match by value, so ids must stay unique
     * across constants.
     */
    PS_TYPE_VOLCOORD(17, "VC") ,
	
	PS_TYPE_DELTA(6, "DELTA"),
    PS_TYPE_GAMMA(10, "GAMMA"),
    PS_TYPE_VEGA(11, "VEGA"),
    PS_TYPE_THETA(12, "THETA"),
    PS_TYPE_RHO(13, "RHO"),
    
    PS_TYPE_PRICE_GRID(14, "PG") ,
    PS_TYPE_APPLIED_IV(15, "PIV") ,
    
    PS_TYPE_VOLATILITY_GRID(16, "IVG"),
    
	PS_TYPE_FI_0( 7, "FI_0"),
    PS_TYPE_FI_0_VUP( 8, "FI_0_VUP"),
    PS_TYPE_FI_0_VDN( 9, "FI_0_VDN"),
    
	PS_TYPE_PE(4, "PE"),
	PS_TYPE_PC(5, "PC"),
    
    /**
     * No tags and id -1, so getPriceScanType(-1) also returns this constant.
     */
    PS_TYPE_UNKNOWN(-1);
    
    
    
    private final Set<String> xmlTags_;
    private final int binaryId_;
    
    PriceScanType(int binaryId, String...xmlTags) {
    	this.xmlTags_ = Sets.asSet(xmlTags);
    	this.binaryId_ = binaryId;
    }
    
    public Set<String> getXmlTags() {
    	return xmlTags_;
    }
    
    public boolean hasXmlTag(String tag) {
    	return xmlTags_.contains(tag);
    }
    
    public int getBinaryId() {
    	return binaryId_;
    }
    
    /**
     * The tag is upper-cased before matching, so "ps" finds PS_TYPE_PS; a null or unmatched tag
     * gives PS_TYPE_UNKNOWN.
     */
    public static PriceScanType getPriceScanType(String xmlTag) {
    	if (xmlTag != null) {
    		for (PriceScanType at : values()) {
    			if (at.hasXmlTag(xmlTag.toUpperCase())) {
    				return at;
    			}
    		}
    	}
    	return PS_TYPE_UNKNOWN;
    }
    
    /**
     * Linear scan in declaration order; with a duplicated id the first declared constant would
     * win.
     */
    public static PriceScanType getPriceScanType(int binaryId) {
    	for (PriceScanType at : values()) {
    		if (at.getBinaryId() == binaryId) {
    			return at;
    		}
    	}
    	return PS_TYPE_UNKNOWN;
    }
    
    }

    PriceScanType getType();

    int size();

    /** The point at the index: the underlying price as x and the measure as y. */
    Point2D.Double get(int index);

    /** The underlying price in the middle of the scan. */
    double getMidX();

    /** The measure at the underlying price, interpolated between the nearest points. */
    double getY(double x);

    /** Logs the scan and its points, for a scan that could not be drawn. */
    void dumpDebugMsg();
}
