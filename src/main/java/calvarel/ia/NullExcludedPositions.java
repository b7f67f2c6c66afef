/*
 * A do-nothing ExcludedPositionsIf: put and remove are ignored for both ContractID and Currency
 * keys, get returns null, containsKey returns false and isEnabled reports false.
 */
package calvarel.ia;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;

final class NullExcludedPositions implements ExcludedPositionsIf {

    @Override
    public void remove(ContractID key) {
        
    }

    @Override
    public void remove(Currency key) {
        
    }

    @Override
    public Double get(ContractID key) {
        // Returns null rather than 0.0, so a caller must check for null before unboxing the
        // result.
        return null;
    }

    @Override
    public Double get(Currency key) {
        return null;
    }

    @Override
    public void put(Currency key, Double quantity) {
        
    }

    @Override
    public void put(ContractID key, Double quantity) {
        
    }

    @Override
    public boolean containsKey(ContractID key) {
        return false;
    }

    @Override
    public boolean containsKey(Currency key) {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
    
}
