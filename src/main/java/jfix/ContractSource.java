package jfix;

import java.util.Collection;
import java.util.List;

import com.ib.jolt.ref.contract.ContractID;

import jclient.ContractFieldTag;

import elrelin.PricerOutput;

/**
 * The details of one contract that describe it: symbol, currency, type, identifiers, the
 * derivative terms and the underlying.
 */
public interface ContractSource {

    String getSymbol();

    String getCurrency();

    /** The symbol by which the contract is looked up and grouped. */
    String getSymbolKeyValue();

    String getTicker();

    String getPrefix();

    String getPrimaryExchange();

    Collection<String> getValidExchanges();

    /** The exchanges as one text, for display. */
    String getExchangeNames();

    /** True when the exchanges are not to be shown for this contract. */
    boolean isExchangeSuppressed();

    boolean isNoLocalSymbol();

    String getLocalSymbolCode();

    ContractID getContractId();

    InstrumentDetails getInstrumentDetails();

    /** The kind of listing: InstrumentDetails.LISTED, DIRECTED and the like. */
    InstrumentDetails getInstrumentType();

    List<ContractFieldTag> getContractFieldTags();

    List<ContractFieldTag> getDefaultFieldTags();

    /** The contract that a derivative or combo is written on. */
    SecurityInfo getUnderlying();

    String getUnderlyingDescription();

    String getOwner();

    /** The amount that the contract carries, or null when unknown. */
    Double getAmount();

    String getPrimaryId();

    String getAlternateId();

    String getAltId4();

    boolean hasMarker();

    boolean hasDefault();

    boolean isUnlisted();

    boolean isExpired();

    /** The expiry as yyyymmdd. */
    String getExpiryDate();

    /** The expiry as the server sends it, for display. */
    String getExpiration();

    OptionRight getRight();

    int getMultiplier();

    /** The ratio of the base ticker, such as "0.5". */
    String getRatio();

    InstrumentDetails getDetails();

    String getBaseTickerOverride();

    String getOptionTickerName();

    PricerOutput getPricerOutput();

    int getSeqNo();
}
