/*
 * Describes the fund security type: fixed codes and labels, a description built from the
 * security's general items plus fund terms, and short names for fund contracts and executions.
 * Fund-specific data comes from SecurityInfo.getPriceRules, and every method treats a null result
 * as "no fund data" rather than failing. Routing and primary exchange are derived from the
 * security's exchange fields.
 */
package jfix;

import java.util.List;

import feature.description.DescriptionContext;
import feature.description.DescriptionResult;
import feature.description.FieldItem;
import feature.description.TitleItem;
import jclient.ContractFieldTag;
import talrenex.Execution;
import elrelin.FundDetails;
import jutils.Util;
import trader.common.tag.TimeTagLabels;

class FundSecType extends InstrumentDetails {

    /**
     * Built once and returned as-is by getContractFields, so every caller gets the same list.
     */
    private static final List<ContractFieldTag> contractFields = Util.toList(new ContractFieldTag[]{ContractFieldTag.TICKER,
            ContractFieldTag.DETAILS, ContractFieldTag.DIRECTED_EXCHANGE});

    /**
     * Only reachable through the marker constructor at the end of the class.
     */
    private FundSecType() {
    }

    @Override
    public String toString() {
        return "FUND";
    }

    @Override
    public String getCode() {
        return "FUND";
    }

    @Override
    public String getLabel() {
        return "FUND";
    }

    @Override
    public String getDisplayName() {
        return "Fund";
    }

    @Override
    public String getCategoryName() {
        return TimeTagLabels.FUNDS_CATEGORY.getText();
    }

    @Override
    public boolean isSettleable() {
        return true;
    }

    @Override
    public boolean isStandalone() {
        return true;
    }

    @Override
    public DescriptionResult buildDescription(SecurityInfo info, DescriptionContext context) {
        // Item order here is the order the description shows: optional fund title, leading items,
        // security type, identity, listing, trading, description, fund terms, then trailing items.
        DescriptionResult descriptionResult = new DescriptionResult(context);
        FundDetails priceRules = info.getPriceRules();
        // Without price rules the title and the whole block of fund terms are left out; the
        // inherited items are still added.
        if (priceRules != null) {
            descriptionResult.add(new TitleItem(TimeTagLabels.FUND_NAME, priceRules.getName()));
        }
        addLeadingItems(descriptionResult, info);
        descriptionResult.add(new FieldItem(TimeTagLabels.SEC_TYPE, info.getSecType().toString()));
        addIdentityItems(info, descriptionResult);
        addListingItems(descriptionResult, info);
        addTradingItems(descriptionResult, info);
        descriptionResult.add(new FieldItem(TimeTagLabels.DESCRIPTION, info.getDescription()));
        if (priceRules != null) {
            descriptionResult.add(new FieldItem(TimeTagLabels.FUND_FAMILY, priceRules.getFamily()));
            descriptionResult.add(new FieldItem(TimeTagLabels.FUND_TYPE, priceRules.getFundType()));
            descriptionResult.add(new FieldItem(TimeTagLabels.FRONT_LOAD, priceRules.getFrontLoad()));
            descriptionResult.add(new FieldItem(TimeTagLabels.BACK_LOAD, priceRules.getBackLoad()));
            descriptionResult.add(new FieldItem(TimeTagLabels.BACK_LOAD_PERIOD, priceRules.getBackLoadPeriod()));
            descriptionResult.add(new FieldItem(TimeTagLabels.MANAGEMENT_FEE, priceRules.getManagementFee()));
            // Boolean fund flags are shown as the YES or NO label text rather than true or false.
            descriptionResult.add(new FieldItem(TimeTagLabels.CLOSED,
                    priceRules.isClosed() ? TimeTagLabels.YES.getText() : TimeTagLabels.NO.getText()));
            descriptionResult.add(new FieldItem(TimeTagLabels.CLOSED_TO_NEW_INVESTORS,
                    priceRules.isClosedToNewInvestors() ? TimeTagLabels.YES.getText() : TimeTagLabels.NO.getText()));
            // Minimum investments are formatted by the fund details themselves, not by this class.
            descriptionResult.add(new FieldItem(TimeTagLabels.MIN_INITIAL_INVESTMENT,
                    priceRules.formatAmount(priceRules.getMinInitialInvestment())));
            descriptionResult.add(new FieldItem(TimeTagLabels.MIN_SUBSEQUENT_INVESTMENT,
                    priceRules.formatAmount(priceRules.getMinSubsequentInvestment())));
        }
        addTrailingItems(info, descriptionResult);
        return descriptionResult;
    }

    @Override
    public String formatName(SecurityInfo info, boolean a, boolean b, boolean withPrice, boolean withOption,
            SecType.FormatHint hint) {
        // The four boolean flags and the hint do not change the result; only the fund name
        // matters.
        StringBuilder sb = new StringBuilder(50);
        FundDetails priceRules = info.getPriceRules();
        if (priceRules != null) {
            // An empty or missing fund name falls back to "Fund", the same as when there are no
            // price rules at all.
            if (Util.isNotEmpty(priceRules.getName())) {
                sb.append(priceRules.getName());
            } else {
                sb.append(getDisplayName());
            }
        } else {
            sb.append(getDisplayName());
        }
        return sb.toString();
    }

    @Override
    public String formatSimple(Execution item) {
        StringBuilder sb = new StringBuilder(50);
        // The result is "Fund" whatever execution is passed.
        sb.append(getDisplayName());
        return sb.toString();
    }

    @Override
    public String formatWithPrefix(Execution item, boolean tab, boolean sac) {
        StringBuilder sb = new StringBuilder(50);
        // Example: an execution with symbol "ABCX" gives "ABCX Fund".
        sb.append(item.getSymbol())
                .append(" ")
                .append(getDisplayName());
        return sb.toString();
    }

    @Override
    public List<ContractFieldTag> getContractFields() {
        return contractFields;
    }

    @Override
    public String getPrimaryExchange(SecurityInfo info) {
        ExchangeInfo exchangeInfo = info.getExchangeInfo();
        // A security with no exchange info has no primary exchange, so null is returned instead of
        // dereferencing it.
        if (Util.isNull(exchangeInfo)) {
            return null;
        }
        return info.getExchangeInfo().getPrimaryExchange();
    }

    @Override
    public String getRoutingSymbol(SecurityInfo info) {
        // Only the "FUNDSERV" exchange uses the inherited routing symbol; for any other exchange
        // the exchange name itself is returned as the routing symbol.
        if (Util.areEqual("FUNDSERV", info.getExchange())) {
            return super.getRoutingSymbol(info);
        }
        return info.getExchange();
    }

    /**
     * The marker argument is not kept; construction simply delegates to the private constructor.
     */
    FundSecType(SecTypeMarker marker) {
        this();
    }
}
