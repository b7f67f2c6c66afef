package psagg;

import java.util.List;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestRate;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Holder;

import zentalix.PscanTransporterITF;

/**
 * What a price scan of positions asks the client for: the positions, their contracts and the
 * market data to value them with.
 */
public interface PricescanRequestIf {
    List<BasicPositionIf> getPositions();

    ContractParameterIf getContractParam(ContractID conid);

    /** The day the scan values the positions at. */
    Expiry getBaseDate();

    Double getPrice(ContractID conid);

    Double getImpliedVolatility(ContractID conid);

    /** Asks for the rate of the currency; it arrives later in the holder. */
    void getInterestRate(Currency currency, Holder<InterestRate> holder);

    /** The prices of the underlying that the scan steps through. */
    PscanTransporterITF.DomainRangeSpec getDomainRangeSpec();
}
