package feature.derivatives;

import java.text.ParseException;

import jfix.ContractKey;
import jfix.ExpiryPair.ExpiryType;
import jfix.InstrumentDetails;
import jfix.OptionRight;

import jmarketrules.PriceRule;

import elrelin.ColumnIdEnum;
import elrelin.SecDefList;
import elrelin.SecDef;
import elrelin.StrikedItem;

import jutils.ErrorLog;

import optionmodel.Expiry;

/**
 * One derivative of an underlying as the derivatives cache knows it. A spec built from an option
 * parameters answer is partial: its definition is requested later and set on it. Specs sort with
 * the underlyings first, then by expiry, strike, type, right, exchange and code.
 */
public class ContractSpec implements StrikedItem, Comparable<ContractSpec> {

    private final InstrumentDetails details;
    private final String underlying;
    private final int underlyingConId;
    private final String code;
    private final String exchange;
    private final Expiry expiry;
    private final ExpiryType expiryType;
    private final double strike;
    private final OptionRight right;
    private final String currency;
    private final PriceRule rule;
    private final boolean primary;
    private volatile SecDef definition;
    private volatile Parameters$DefinitionContentStatus contentStatus;

    /**
     * A spec for a definition that the server returned in full; code is the code it is grouped
     * by, and primary is false for the extra per-exchange specs of a spread.
     */
    public ContractSpec(SecDef def, ExpiryType expiryType, String code, boolean primary) {
        this.details = def.getSecType();
        this.underlying = def.getUnderlying() != null && def.getUnderlying().getSymbol() != null
                ? def.getUnderlying().getSymbol() : ErrorLog.nullToEmpty(def.getSymbol());
        this.underlyingConId = def.getUnderlying() != null ? def.getUnderlying().getConid() : 0;
        this.code = ErrorLog.nullToEmpty(code);
        this.exchange = ErrorLog.nullToEmpty(def.getExchange());
        this.expiry = details.hasExpiry() ? create(def.getExpiry()) : null;
        this.expiryType = expiryType;
        this.strike = details.hasStrike() ? def.getStrike() : 0.0;
        this.right = OptionRight.fromChar(def.getRight());
        this.currency = def.getCurrency();
        this.rule = null;
        this.primary = primary;
        this.definition = def;
        this.contentStatus = Parameters$DefinitionContentStatus.SET;
    }

    /**
     * A partial option spec from an option parameters answer; its definition is still to be
     * requested. The type is that of the derivatives: FOP under a future, OPT otherwise.
     */
    public ContractSpec(InstrumentKey underlying, ContractKey key, SecDef keyDefinition, Expiry expiry,
            ExpiryType expiryType, double strike, OptionRight right, String currency, PriceRule rule,
            InstrumentDetails product) {
        this.details = product == InstrumentDetails.FUTURE || underlying.getProductType() == InstrumentDetails.FUTURE
                ? InstrumentDetails.FOP : underlying.getResolvedType();
        this.underlying = underlying.getSymbol();
        this.underlyingConId = underlying.getContractId();
        this.code = ErrorLog.nullToEmpty(key.getSymbol());
        this.exchange = ErrorLog.nullToEmpty(key.getExchange());
        this.expiry = expiry;
        this.expiryType = expiryType;
        this.strike = strike;
        this.right = right;
        this.currency = currency != null ? currency : keyDefinition != null ? keyDefinition.getCurrency() : null;
        this.rule = rule;
        this.primary = true;
        this.definition = null;
        this.contentStatus = Parameters$DefinitionContentStatus.HAS;
    }

    private ContractSpec(ContractSpec base, Expiry expiry, double strike, InstrumentDetails details) {
        this.details = details;
        this.underlying = base.underlying;
        this.underlyingConId = base.underlyingConId;
        this.code = "";
        this.exchange = "";
        this.expiry = expiry;
        this.expiryType = ExpiryType.REGULAR;
        this.strike = strike;
        this.right = OptionRight.NONE;
        this.currency = base.currency;
        this.rule = null;
        this.primary = false;
        this.definition = null;
        this.contentStatus = Parameters$DefinitionContentStatus.DOES_NOT_HAVE;
    }

    /** The expiry of a yyyymmdd (or yyyymm, MMMyyyy) text; null, logged, when it does not parse. */
    public static Expiry create(String text) {
        if (ErrorLog.isEmpty(text) || Expiry.isNoExpiry(text)) {
            return null;
        }
        try {
            return new Expiry(text);
        } catch (ParseException e) {
            ErrorLog.logError("Could not parse expiry " + text, e);
            return null;
        }
    }

    /**
     * The lowest spec of this underlying with the given expiry and strike: every derivative at or
     * after that expiry and strike sorts after it.
     */
    public ContractSpec bound(Expiry expiry, double strike, InstrumentDetails details) {
        return new ContractSpec(this, expiry, strike, details);
    }

    public InstrumentDetails getDetails() {
        return details;
    }

    public InstrumentDetails getSecType() {
        return details;
    }

    /** The symbol of the underlying. */
    public String getUnderlying() {
        return underlying;
    }

    public int getUnderlyingConId() {
        return underlyingConId;
    }

    public String getCode() {
        return code;
    }

    public String getExchange() {
        return exchange;
    }

    @Override
    public Expiry getExpiry() {
        return expiry;
    }

    @Override
    public double getStrike() {
        return strike;
    }

    public Parameters$DefinitionContentStatus getContentStatus() {
        return contentStatus;
    }

    /** Sets the full definition that a content request returned for this spec. */
    void setDefinition(SecDef definition) {
        this.definition = definition;
        this.contentStatus = Parameters$DefinitionContentStatus.SET;
    }

    /** True when the definition describes this spec: same type, expiry, strike, right and exchange. */
    boolean matches(SecDef def) {
        if (def.getSecType() != details) {
            return false;
        }
        if (details.hasExpiry() && (expiry == null || !expiry.equals(create(def.getExpiry())))) {
            return false;
        }
        if (details.hasStrike() && (Double.compare(strike, def.getStrike()) != 0
                || right != OptionRight.fromChar(def.getRight()))) {
            return false;
        }
        return exchange.isEmpty() || exchange.equals(def.getExchange());
    }

    /** Adds the definition of this spec, when it has one, to the list. */
    public void addTo(SecDefList list) {
        SecDef def = definition;
        if (def != null && primary) {
            list.add(def);
        }
    }

    /** The value of the expiry column, the one that expiry filters compare. */
    public Object getValue() {
        return getValue(ColumnIdEnum.REGULAR_EXPIRY, false);
    }

    /** The value of a column; with display set, text as a table shows it. */
    public Object getValue(ColumnIdEnum column, boolean display) {
        Object value;
        switch (column) {
            case SEC_TYPE:
                value = details;
                break;
            case SYMBOL:
                value = underlying;
                break;
            case EXCHANGE:
                value = exchange;
                break;
            case CURRENCY:
                value = currency;
                break;
            case REGULAR_EXPIRY:
                Expiry regular = expiryType == ExpiryType.REGULAR ? expiry : null;
                value = display && regular != null ? regular.getYyyymmdd() : regular;
                break;
            case STRIKE:
            case ORIGINAL_STRIKE:
                value = details.hasStrike() ? Double.valueOf(strike) : null;
                break;
            case RIGHT:
                value = display && right != null ? right.getLabel() : right;
                break;
            case DESCRIPTION:
                value = definition != null ? definition.getDescription() : null;
                break;
            default:
                value = null;
        }
        return display && value != null ? value.toString() : value;
    }

    @Override
    public int compareTo(ContractSpec o) {
        int result = Boolean.compare(!details.isUnderlying(), !o.details.isUnderlying());
        if (result == 0) {
            result = compareExpiry(expiry, o.expiry);
        }
        if (result == 0) {
            result = Double.compare(strike, o.strike);
        }
        if (result == 0) {
            result = details.compareTo(o.details);
        }
        if (result == 0) {
            result = right == o.right ? 0 : right == null ? -1 : o.right == null ? 1 : right.compareTo(o.right);
        }
        if (result == 0) {
            result = exchange.compareTo(o.exchange);
        }
        if (result == 0) {
            result = code.compareTo(o.code);
        }
        if (result == 0) {
            result = underlying.compareTo(o.underlying);
        }
        if (result == 0) {
            result = Boolean.compare(!primary, !o.primary);
        }
        return result;
    }

    private static int compareExpiry(Expiry a, Expiry b) {
        boolean noA = a == null || a.getCalendar() == null;
        boolean noB = b == null || b.getCalendar() == null;
        if (noA || noB) {
            return noA == noB ? 0 : noA ? -1 : 1;
        }
        return a.getYyyymmdd().compareTo(b.getYyyymmdd());
    }

    @Override
    public String toString() {
        return underlying + " " + details + " " + (expiry == null ? "" : expiry.getYyyymmdd()) + " "
                + (details.hasStrike() ? strike + " " + right : "") + " " + exchange + " " + code;
    }
}
