package calvarel.ia;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;

/**
 * Quantities left out of a portfolio's risk, per contract and per currency.
 */
@DontObfuscate
public interface ExcludedPositionsIf {

    boolean isEnabled();

    Double get(ContractID key);

    Double get(Currency key);

    void put(ContractID key, Double quantity);

    void put(Currency key, Double quantity);

    void remove(ContractID key);

    void remove(Currency key);

    boolean containsKey(ContractID key);

    boolean containsKey(Currency key);
}
