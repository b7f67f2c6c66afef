package calvarel.ia;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.DontObfuscate;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The theoretical values of one contract over a range of underlying prices: one price scan per
 * measure (value, delta, gamma ...).
 */
@DontObfuscate
public class TheoreticalPriceSet {

    /** How the underlying prices of the scans are given. */
    @DontObfuscate
    public enum UnderDomainType {
        /** Underlying prices. */
        AbsolutePrice,
        /** Changes of the underlying price, as fractions of the current price. */
        PercentageChange
    }

    private final ContractID conid;
    private final UnderDomainType domainType;
    private final Map<PriceScanIf.PriceScanType, PriceScan> scans;

    public TheoreticalPriceSet(ContractID conid, UnderDomainType domainType,
                               Map<PriceScanIf.PriceScanType, PriceScan> scans) {
        this.conid = conid;
        this.domainType = domainType;
        this.scans = scans.isEmpty()
                ? Collections.<PriceScanIf.PriceScanType, PriceScan>emptyMap()
                : Collections.unmodifiableMap(new EnumMap<PriceScanIf.PriceScanType, PriceScan>(scans));
    }

    /** A set without scans, which stands for a contract that could not be scanned. */
    public static TheoreticalPriceSet INVALID_TPS(ContractID conid) {
        return new TheoreticalPriceSet(conid, UnderDomainType.AbsolutePrice,
                Collections.<PriceScanIf.PriceScanType, PriceScan>emptyMap());
    }

    public ContractID getConid() {
        return conid;
    }

    public boolean isEmpty() {
        return scans.isEmpty();
    }

    /** The scan of the measure, or null when the set has none. */
    public PriceScan getPriceScan(PriceScanIf.PriceScanType type) {
        return scans.get(type);
    }

    @Override
    public String toString() {
        return "TPS[" + conid + ", " + domainType + ", " + scans.keySet() + "]";
    }
}
