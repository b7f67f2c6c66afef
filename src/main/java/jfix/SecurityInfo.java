/*
 * Read-only view of one security's contract data: identifiers, listing and trading details, fund,
 * margin and fee data, combo legs and type flags. Security type classes such as FundSecType read
 * it to build descriptions, names and routing values.
 */
package jfix;

import java.util.List;

import feature.evrule.EvRule;
import jclient.MarketDataContract;
import jclient.ContractFieldTag;
import jalrorio.ComboInfo;
import jibtypes.IbType;
import jmarketrules.PriceRule;
import elrelin.ComboLeg;
import elrelin.FeeSchedule;
import elrelin.FundDetails;
import elrelin.MarginInfo;
import elrelin.OrderRules;

public interface SecurityInfo extends ContractSource {

    String getDescription();

    double getMinTick();

    char getOptionRight();

    String getExchange();

    String getLocalSymbol();

    String getTradingClass();

    String getPrimaryExchangeName();

    String getIsin();

    String getCusip();

    String getSedol();

    String getCategory();

    String getSubCategory();

    String getIndustry();

    int getConid();

    PriceRule getMarketRule();

    String getMultiplierText();

    String getSecIdType();

    String getSecId();

    String getCountryCode();

    String getUnderlyingCode();

    String getUnderlyingName();

    /**
     * FundSecType treats a null result as a security with no fund data.
     */
    FundDetails getPriceRules();

    OrderRules getOrderRules();

    TradingSchedule getTradingSchedule();

    /**
     * Can be null; FundSecType then reports no primary exchange.
     */
    ExchangeInfo getExchangeInfo();

    String getCurrencyCode();

    /**
     * FundSecType shows this value's toString in the security type row of a description.
     */
    InstrumentDetails getSecType();

    /**
     * Separate from getExchange, which FundSecType uses for routing.
     */
    String getListingExchange();

    IbType getIbType();

    String getPrimaryName();

    String getCompanyName();

    String getFigi();

    String getBondType();

    String getMaturity();

    String getCoupon();

    boolean isActive();

    String getLastTradeDate();

    String getExpiry();

    /** The expiry as the description shows it. */
    String getExpiration();

    /** True for a contract that no exchange lists. */
    boolean isUnlisted();

    double getStrike();

    String getTradingHours();

    String getTimeZoneId();

    String getRouteName();

    boolean isTradable();

    String getNotes();

    FeeSchedule getFeeSchedule();

    MarginInfo getMarginInfo();

    List<ComboLeg> getComboLegs();

    boolean isCombo();

    boolean isOption();

    boolean isFuture();

    String getSubType();

    String getDisplayLabel();

    EvRule getEvRule();

    boolean isEvEligible();

    boolean isShortable();

    boolean isPreOpen();

    int getLotSize();

    MarketDataContract getTickTable();

    List<String> getTags();

    String getAlias();

    List<ContractFieldTag> getFieldTags();

    /**
     * A second security type, kept apart from getSecType.
     */
    InstrumentDetails getFallbackSecType();

    String getVersion();

    boolean isDelisted();

    ComboInfo getComboInfo();

    String getSearchKey();

    /** The terms of the security as its definition gives them, such as those of a bond. */
    elrelin.SecurityDefinition getDefinition();

    /** What the contract was described by: its issuer, category and identifiers. */
    jclient.ContractSpec getDescriptor();
}
