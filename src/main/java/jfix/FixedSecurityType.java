/*
 * Describes and formats fixed securities. describe builds an ordered list of labelled rows from
 * the contract and its SecurityDefinition, and mixes in inherited hooks such as describeSubtitle,
 * describeCommon, describeName, describeExtra, describeTail and describeOwner, so the order of the
 * add calls is the display order. format, formatName and formatExecution build one-line names. The
 * first two share appendName and getLeadName, and singularize removes a trailing "s" from category
 * text wherever a singular form is needed.
 */
package jfix;

import feature.description.DescriptionContext;
import feature.description.DescriptionField;
import feature.description.DescriptionNumber;
import feature.description.DescriptionResult;
import feature.description.DescriptionTitle;

import norrivio.attribs.holder.ExchangeHolder;

import java.util.ArrayList;
import java.util.List;

import jccp.MarketDataType;

import jclient.ContractFieldTag;

import jcolumn.AmountOutstandingColumn;

import talrenex.Execution;

import elrelin.FixedData;
import elrelin.SecurityDefinition;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

class FixedSecurityType extends SecurityType {

    /**
     * getTags returns this same list instance on every call.
     */
    private static final List<ContractFieldTag> defaultTags = jutils.ErrorLog.toList(new ContractFieldTag[]{
            ContractFieldTag.TICKER,
            ContractFieldTag.ASSET_CLASS,
            ContractFieldTag.COUPON,
            ContractFieldTag.EXPIRATION_DATE,
            ContractFieldTag.CUSIP,
            ContractFieldTag.DETAILS,
            ContractFieldTag.DIRECTED_EXCHANGE
    });

    /**
     * Instances are made only through the package-level constructor further down, which just
     * delegates here.
     */
    private FixedSecurityType() {
    }

    @Override
    public String toString() {
        return "FIXED";
    }

    @Override
    public String getCode() {
        return "FIXED";
    }

    @Override
    public String getDisplayName() {
        return "Fixed";
    }

    @Override
    public boolean isFixedType() {
        // True only for this exact class. A subclass inheriting this method gets false.
        return getClass() == FixedSecurityType.class;
    }

    @Override
    public boolean supports(MarketDataType marketDataType) {
        // Every market data type is reported as supported.
        return true;
    }

    /**
     * Rows are emitted in a fixed sequence. Some are always present, with a fallback label or text
     * when the data is missing, while others, such as the alias, defaulted, in-default and the
     * later alternate ids, appear only when their condition holds.
     */
    @Override
    public DescriptionResult describe(SecurityInfo contract, DescriptionContext context) {
        DescriptionResult result = new DescriptionResult(context);
        // The title row carries no value of its own.
        result.add(new DescriptionTitle(TimeTagLabels.TITLE, null));
        describeSubtitle(result, contract);
        result.add(new DescriptionField(TimeTagLabels.SEC_TYPE, contract.getSecType().toString()));
        describeCommon(result, contract);
        SecurityDefinition def = contract.getDefinition();
        // symbol is reused below for the side description and for the two red status rows.
        DescriptionField symbol;
        // The flagged name row is added only for definitions that have a title.
        if (def.hasTitle()) {
            result.add(describeFlags(contract));
        }

        describeName(contract, result);
        result.add(new DescriptionField(TimeTagLabels.SECTOR, jutils.ErrorLog.toText(def.getSector())));
        // Without an amount, the not-available label takes its place, so the count row is always
        // present.
        if (jutils.ErrorLog.isNotEmpty(contract.getAmount())) {
            result.add(new DescriptionField(TimeTagLabels.COUNT, new DescriptionNumber(contract.getAmount(), false, 2)));
        } else {
            result.add(new DescriptionField(TimeTagLabels.COUNT, TimeTagLabels.NOT_AVAILABLE));
        }

        // Restricted contracts show the not-permitted row and never get the exchange side
        // description. Unrestricted ones get it only when an exchange is set.
        if (def.isRestricted()) {
            result.add(new DescriptionField(TimeTagLabels.PERMITTED, TimeTagLabels.NOT_PERMITTED));
        } else if (jutils.ErrorLog.isNotEmpty(contract.getExchange())) {
            appendSideDescription(contract, result);
        }

        // Because && short-circuits, buildSideDescription runs only when the definition has a side
        // description.
        if (def.hasSideDescription() && (symbol = buildSideDescription(def)) != null) {
            result.add(symbol);
        }

        String base = jutils.ErrorLog.toText(def.getBase());
        String baseExtra = def.getBaseExtra();
        // A base of "X" with extra "Y" becomes "X (Y)". That combined text is also what the
        // maturity row is built from.
        if (jutils.ErrorLog.isNotEmpty(baseExtra)) {
            base = base + " (" + baseExtra + ")";
        }

        result.add(new DescriptionField(TimeTagLabels.BASE, base));
        FixedData.MaturityType maturityType = def.getMaturityType();
        if (maturityType != null) {
            result.add(new DescriptionField(TimeTagLabels.MATURITY, maturityType.tagToDisplay(base,def.getCurrency())));
        }

        String customValue = def.getAttribute(TimeTagLabels.CUSTOM_KEY);
        if (jutils.ErrorLog.isNotEmpty(customValue)) {
            result.add(new DescriptionField(TimeTagLabels.CUSTOM_VALUE, customValue));
        }

        result.add(new DescriptionField(TimeTagLabels.CURRENCY, jutils.ErrorLog.toText(def.getCurrency())));
        // Double.MAX_VALUE marks an unset tick and gives a null value. Any other tick is shown
        // through string concatenation, so 0.01 shows as "0.01".
        result.add(new DescriptionField(TimeTagLabels.MIN_TICK, def.getMinTick() == Double.MAX_VALUE? null: "" + def.getMinTick()));
        // The instanceof test comes first so that the two casts only run on a MarketDataContract. The section
        // is shown only when the display rules allow it and the exchange info is loaded.
        if (contract instanceof jclient.MarketDataContract && trader.common.fd.DisplayRules.showExchanges((jclient.MarketDataContract)contract) && ((jclient.MarketDataContract)contract).getExchangeInfo().isLoaded()) {
            this.describeExchanges(result, contract);
        }

        // These three yes/no rows are always added, whatever the flags hold.
        result.add(new DescriptionField(TimeTagLabels.CALLABLE, def.isCallable()?TimeTagLabels.YES.getText():TimeTagLabels.NO.getText()));
        result.add(new DescriptionField(TimeTagLabels.PUTABLE, def.isPutable()?TimeTagLabels.YES.getText():TimeTagLabels.NO.getText()));
        result.add(new DescriptionField(TimeTagLabels.CONVERTIBLE, def.isConvertible()?TimeTagLabels.YES.getText():TimeTagLabels.NO.getText()));
        result.add(new DescriptionField(TimeTagLabels.ALT_ID_1, jutils.ErrorLog.toText(def.getIdentifiers().getPrimary())));
        result.add(new DescriptionField(TimeTagLabels.ALT_ID_2, jutils.ErrorLog.toText(def.getIdentifiers().getSecondary())));
        describeExtra(contract, result);
        result.add(new DescriptionField(TimeTagLabels.SETTLEMENT, jutils.ErrorLog.toText(def.getSettlement())));
        String alias = jutils.ErrorLog.toText(def.getAlias());
        // An explicit alias is always shown. Otherwise the alias is compared, ignoring case, with
        // the security type's text, and if it starts with that text only the remainder is
        // considered.
        if (def.isAliasExplicit()) {
            result.add(new DescriptionField(TimeTagLabels.ALIAS, alias));
        } else if (!alias.toLowerCase().startsWith(contract.getSecType().toString().toLowerCase())) {
            result.add(new DescriptionField(TimeTagLabels.ALIAS, alias));
        } else {
            // the alias repeats the security type; show only what follows it
            String rest = alias.substring(contract.getSecType().toString().length()).trim();
            if (rest.length() > 3) {
                result.add(new DescriptionField(TimeTagLabels.ALIAS, rest));
            }
        }

        result.add(new DescriptionField(TimeTagLabels.ISSUE_DATE, jutils.ErrorLog.toText(def.getIssueDate())));
        result.add(new DescriptionField(TimeTagLabels.FIRST_COUPON, jutils.ErrorLog.toText(def.getFirstCouponDate())));
        result.add(new DescriptionField(TimeTagLabels.LAST_COUPON, jutils.ErrorLog.toText(def.getLastCouponDate())));
        result.add(new DescriptionField(TimeTagLabels.NEXT_COUPON, jutils.ErrorLog.toText(def.getNextCouponDate())));
        result.add(new DescriptionField(TimeTagLabels.REDEMPTION, jutils.ErrorLog.toText(def.getRedemptionDate())));
        result.add(new DescriptionField(TimeTagLabels.BID_SIZE, jutils.ErrorLog.toText(def.getIdentifiers().getBidSize())));
        result.add(new DescriptionField(TimeTagLabels.ASK_SIZE, jutils.ErrorLog.toText(def.getIdentifiers().getAskSize())));
        result.add(new DescriptionField(TimeTagLabels.OUTSTANDING, AmountOutstandingColumn.format(def.getAmountOutstanding()), TimeTagLabels.OUTSTANDING_UNIT.getText()));
        result.add(new DescriptionField(TimeTagLabels.SINKING, def.isSinking() ? TimeTagLabels.YES.getText() : TimeTagLabels.NO.getText()));
        // Defaulted and in-default rows are added only when true, and both are colored red.
        if (def.isDefaulted()) {
            symbol = new DescriptionField(TimeTagLabels.DEFAULTED, TimeTagLabels.YES.getText());
            symbol.setColor("#FF0000");
            result.add(symbol);
        }

        if (def.isInDefault()) {
            symbol = new DescriptionField(TimeTagLabels.IN_DEFAULT, TimeTagLabels.YES.getText());
            symbol.setColor("#FF0000");
            result.add(symbol);
        }

        // Ids 3 to 6 carry a link from IdLinks.forId, while id 7 has none. Id 4 is read from the
        // contract, the others from the definition.
        if (jutils.ErrorLog.isNotEmpty(def.getAltId3())) {
            result.add(new DescriptionField(TimeTagLabels.ALT_ID_3, def.getAltId3(), jutils.IdLinks.forId(def.getAltId3())));
        }

        if (jutils.ErrorLog.isNotEmpty(contract.getAltId4())) {
            result.add(new DescriptionField(TimeTagLabels.ALT_ID_4, contract.getAltId4(), jutils.IdLinks.forId(contract.getAltId4())));
        }

        if (jutils.ErrorLog.isNotEmpty(def.getAltId5())) {
            result.add(new DescriptionField(TimeTagLabels.ALT_ID_5, def.getAltId5(), jutils.IdLinks.forId(def.getAltId5())));
        }

        if (jutils.ErrorLog.isNotEmpty(def.getAltId6())) {
            result.add(new DescriptionField(TimeTagLabels.ALT_ID_6, def.getAltId6(), jutils.IdLinks.forId(def.getAltId6())));
        }

        if (jutils.ErrorLog.isNotEmpty(def.getAltId7())) {
            result.add(new DescriptionField(TimeTagLabels.ALT_ID_7, jutils.ErrorLog.toText(def.getAltId7())));
        }

        // The description ends with the tail hook, the owner hook, the owner row itself, then
        // appendOwner.
        describeTail(result, contract);
        describeOwner(result, contract);
        result.add(new DescriptionField(TimeTagLabels.OWNER, contract.getOwner()));
        appendOwner(result);
        return result;
    }

    /**
     * Builds the text as the price, or the not-available and prefix labels when there is no price.
     * Right "C" or "P" then adds the upper-cased call or put label. Any detail comes last,
     * preceded by the lower-cased suffix when the right is "CD", which also switches the row to
     * the CD title.
     */
    private DescriptionField buildSideDescription(SecurityDefinition d) {
        StringBuilder sb = new StringBuilder(50);
        if (!d.hasPrice()) {
            sb.append(TimeTagLabels.NOT_AVAILABLE.getText()).append(" ").append(TimeTagLabels.PREFIX_STRING.getText()).append(" ");
        } else {
            sb.append((new DescriptionNumber(d.getPrice(), false)).toString()).append(" ");
        }

        String right = d.getRight();
        if ("C".equals(right)) {
            sb.append(TimeTagLabels.CALL_LABEL.toString().toUpperCase()).append(" ");
        } else if ("P".equals(right)) {
            sb.append(TimeTagLabels.PUT_LABEL.toString().toUpperCase()).append(" ");
        }

        if (jutils.ErrorLog.isNotEmpty(d.getDetail())) {
            if ("CD".equals(right)) {
                sb.append(TimeTagLabels.SUFFIX.getText().toLowerCase()).append(" ");
            }

            sb.append(d.getDetail());
        }

        ActionTag tag = TimeTagLabels.ROW_TITLE;
        if ("CD".equals(right)) {
            tag = TimeTagLabels.ROW_TITLE_CD;
        }

        return new DescriptionField(tag, sb.toString());
    }

    /**
     * Uses the definition's name, or the default name label when it is empty. The sub label is
     * attached only when the contract is supported, its type is fixed income and the definition
     * has a sub label.
     */
    private static DescriptionField describeFlags(SecurityInfo contract) {
        String baseName = contract.getDefinition().getName();
        if (jutils.ErrorLog.isNotEmpty(baseName)) {
            baseName = contract.getDefinition().getName();
        } else {
            baseName = TimeTagLabels.DEFAULT_NAME.getText();
        }

        ActionTag minstr = null;
        if (jclient.MarketDataContract.isSupported(contract) && contract.getSecType().isFixedIncome() && contract.getDefinition().hasSubLabel()) {
            minstr = TimeTagLabels.SUB_LABEL;
        }

        return new DescriptionField(TimeTagLabels.NAME, baseName, minstr);
    }

    /**
     * The name from appendName ends with a space, so the exchange, or the not-permitted text for
     * restricted contracts, follows directly. The currency is added only when there is no title
     * and it matches the definition's name, and the primary id is added last when present.
     */
    @Override
    public String format(SecurityInfo contract, boolean includeCpty, boolean includePrimExch, boolean primExchCodes, boolean includeCurrency, SecType.FormatHint hint) {
        StringBuilder sb = new StringBuilder(50);
        // includeCpty is inverted here because appendName takes a skip flag.
        this.appendName(contract, !includeCpty, sb, primExchCodes);
        if (!contract.getDefinition().isRestricted()) {
            sb.append(jutils.ExchangeNames.display(contract.getExchange()));
        } else {
            sb.append(TimeTagLabels.NOT_PERMITTED.getText());
        }

        if (contract.getDefinition().hasTitle()) {
            sb.append(" ");
            sb.append(contract.getDefinition().getTitle());
        } else if (SecurityType.matchesName(contract.getCurrency(), contract.getDefinition().getName())) {
            sb.append(" ");
            sb.append(contract.getCurrency());
        }

        if (!jutils.ErrorLog.isEmpty(contract.getDefinition().getIdentifiers().getPrimary())) {
            sb.append(" ");
            sb.append(contract.getDefinition().getIdentifiers().getPrimary());
        }

        return sb.toString();
    }

    @Override
    public String formatName(SecurityInfo contract, boolean skipCpty) {
        StringBuilder sb = new StringBuilder(50);
        this.appendName(contract, skipCpty, sb, false);
        return sb.toString();
    }

    /**
     * Joins the prefix derived from the issue date with the singularized alias, so an alias of
     * "Notes" ends in " Note". An empty alias falls back to the display name "Fixed".
     */
    private String getLeadName(SecurityInfo contract) {
        String issuerType = NameFormat.prefix(contract.getDefinition().getIssueDate());
        String name = contract.getDefinition().getAlias();
        if (!jutils.ErrorLog.isEmpty(name)) {
            name = issuerType + " " + this.singularize(name);
        } else {
            name = this.getDisplayName();
        }

        return name;
    }

    /**
     * With skipCpty set and primExchCodes clear, the lead name is written. Otherwise the symbol is
     * written unless skipCpty is set. A space follows whenever the builder is non-empty at that
     * point, and the base plus a space is added when the definition has a qualifier, so non-empty
     * output ends with a space.
     */
    private void appendName(SecurityInfo contract, boolean skipCpty, StringBuilder sb, boolean primExchCodes) {
        int currentLength;
        if (skipCpty && !primExchCodes) {
            sb.append(this.getLeadName(contract));
            currentLength = sb.length();
        } else {
            if (!skipCpty) {
                sb.append(contract.getSymbol());
            }

            currentLength = sb.length();
        }

        if (currentLength > 0) {
            sb.append(" ");
        }

        if (jutils.ErrorLog.isNotEmpty(contract.getDefinition().getQualifier())) {
            sb.append(contract.getDefinition().getBase());
            sb.append(" ");
        }

    }

    /**
     * Starts from the singularized category, or the display name "Fixed" when the category is
     * empty. The issuer is added only when the issuer code is set, then the exchange and the
     * description. A null identifier set ends the text before the primary id.
     */
    @Override
    public String formatExecution(Execution exe) {
        StringBuilder sb = new StringBuilder(50);
        String issuerType = exe.getCategory();
        if (!jutils.ErrorLog.isEmpty(issuerType)) {
            issuerType = this.singularize(exe.getCategory());
        } else {
            issuerType = this.getDisplayName();
        }

        sb.append(issuerType);
        if (jutils.ErrorLog.isNotEmpty(exe.getIssuerCode())) {
            sb.append(" ");
            sb.append(exe.getIssuer());
        }

        if (jutils.ErrorLog.isNotEmpty(exe.getExchange())) {
            sb.append(" ");
            sb.append(jutils.ExchangeNames.display(exe.getExchange()));
        }

        if (jutils.ErrorLog.isNotEmpty(exe.getDescription())) {
            sb.append(" ");
            sb.append(exe.getDescription());
        }

        if (exe.getIdentifiers() == null) {
            return sb.toString();
        } else if (!jutils.ErrorLog.isEmpty(exe.getIdentifiers().getPrimary())) {
            sb.append(" ");
            sb.append(exe.getIdentifiers().getPrimary());
        }

        return sb.toString();
    }

    /**
     * Both flags are ignored, so this returns the same text as the one-argument overload.
     */
    @Override
    public String formatExecution(Execution exe, boolean includeSide, boolean includeTime) {
        return this.formatExecution(exe);
    }

    /**
     * Removes one lowercase trailing "s" after null-safe conversion to text, so "Bonds" becomes
     * "Bond". An uppercase "S" is left in place.
     */
    private static String singularize(String assetCategory) {
        String singular = jutils.ErrorLog.toText(assetCategory);
        if (singular.endsWith("s")) {
            singular = singular.substring(0, singular.length() - 1);
        }

        return singular;
    }

    @Override
    public List<ContractFieldTag> getTags() {
        return defaultTags;
    }

    /**
     * The singularized category loses a leading "Bond" when its trimmed form starts with it: "Bond
     * Notes" becomes "Bond Note" and then " Note". A non-null issuer is put in front with a space,
     * so an empty category leaves the issuer followed by a space.
     */
    @Override
    public String getBaseName(SecurityInfo contract) {
        String baseName = singularize(contract.getDescriptor().getCategory());
        if (jutils.ErrorLog.isNotEmpty(baseName)) {
            baseName = baseName.trim().startsWith("Bond") ? baseName.substring(4) : baseName;
        } else {
            baseName = "";
        }

        if (contract.getDescriptor().getIssuer() != null) {
            baseName = jutils.ErrorLog.toText(contract.getDescriptor().getIssuer()) + " " + baseName;
        }

        return baseName;
    }

    /**
     * The name comes from buildName with argument 1. The marker text is appended only when the
     * contract has a marker.
     */
    @Override
    public String getFullName(SecurityInfo contract) {
        StringBuilder sb = new StringBuilder(this.buildName(contract, 1));
        if (contract.hasMarker()) {
            sb.append(jclient.MarketDataContract.MARKER.getText());
        }

        return sb.toString();
    }

    /**
     * Gives the primary id, or "" when the identifiers are null or the primary id is empty.
     */
    @Override
    public String getLabelText(SecurityInfo contract) {
        return contract.getDescriptor().getIdentifiers() == null ? "" : (!jutils.ErrorLog.isEmpty(contract.getDescriptor().getIdentifiers().getPrimary()) ? contract.getDescriptor().getIdentifiers().getPrimary() : "");
    }

    /**
     * Returns null when the contract suppresses exchanges, otherwise the contract's own exchange
     * names.
     */
    @Override
    public String getExchanges(SecurityInfo contract) {
        List<String> validExch = new ArrayList();
        if (contract.getValidExchanges() != null) {
            validExch.addAll(contract.getValidExchanges());
        }

        ExchangeHolder.normalize(validExch);
        if (contract.isExchangeSuppressed()) {
            return null;
        }

        return contract.getExchangeNames();
    }

    /**
     * The tag is not used. This constructor only delegates to the private one.
     */
    FixedSecurityType(ConstructorTag tag) {
        this();
    }
}
