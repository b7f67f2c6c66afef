package jclient;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.def.AccountSpec;
import jfa.allocations.AllocationParams;
import jfa.profiles.AllocationProfile;
import jfix.AllocationAccount;
import jfix.FixOrderState;
import jfix.InstrumentDetails;
import jfix.OrderConditions;
import jibtypes.OrderState;
import jmarketrules.PriceRule;
import norrivio.Attributes;
import trader.order.OrderSource;
import trader.order.OrderSubmitter;
import trader.permticket.OrderTicket;
import belvalio.DisplayType;
import jfix.FixCrossType;
import norrivio.attribs.CreateOmsTicket;
import norrivio.attribs.blotter.OmsCrossType;

/**
 * An order row: the contract it trades, side, quantity, price and price type, the account and
 * allocation, where it came from, its order state and the flags of its kind. Observers are told
 * of every state change.
 */
public class Quote extends Observable implements Order, OrderFields, jfix.FixOrder {
    private static final AtomicInteger s_nextOrderId = new AtomicInteger(1);

    /** The order of no contract. */
    public static final Quote EMPTY = new Quote(MarketDataContract.EMPTY, null);

    private final int m_orderId;
    private final OrderSource m_source;
    private final Attributes m_attributes = new Attributes();
    private volatile MarketDataContract m_contract;
    private volatile Quote m_parent;
    private volatile OrderState m_state;
    private volatile FixOrderState m_fixState;
    private volatile PriceType m_priceType = PriceType.DEFAULT;
    private volatile DisplayType m_displayType = DisplayType.NORMAL;
    private volatile AllocationAccount m_account;
    private volatile AccountSpec m_accountSpec;
    private volatile AllocationParams m_allocationParams;
    private volatile AllocationParams m_onDemandAllocationParams;
    private volatile AllocationProfile m_allocationProfile;
    private volatile OrderConditions m_conditions;
    private volatile String m_description;
    private volatile String m_rejectReason;
    private volatile String m_exchange;
    private volatile String m_parentPrimary;
    private volatile String m_productType;
    private volatile String m_otherPrice;
    private volatile String m_orderRef;
    private volatile String m_partitionId;
    private volatile double m_quantity;
    private volatile double m_price = Double.MAX_VALUE;
    private volatile double m_auxPrice = Double.MAX_VALUE;
    private volatile double m_offset = Double.MAX_VALUE;
    private volatile char m_side = '1';
    private volatile char m_indicator = ' ';
    private volatile int m_tradeCode;
    private volatile int m_type;
    private volatile int m_selectedLeg = -1;
    private volatile long m_proxyId;
    private volatile boolean m_modelOrder;
    private volatile Integer m_modelId;
    private volatile boolean m_autoAllocated;
    private volatile boolean m_onDemandAllocation;
    private volatile boolean m_disposed;
    private volatile boolean m_hidden;
    private volatile boolean m_detached;
    private volatile boolean m_whatIf;
    private volatile boolean m_template;
    private volatile boolean m_solicited;
    private volatile boolean m_manualRouting;
    private volatile boolean m_imbalanceOnly;
    private volatile OrderTicket m_ticket;
    private volatile ShortSaleSlot m_shortSaleSlot;

    public Quote(MarketDataContract contract, OrderSource source) {
        m_orderId = s_nextOrderId.getAndIncrement();
        m_contract = contract != null ? contract : MarketDataContract.EMPTY;
        m_source = source;
        m_exchange = m_contract.getExchange();
    }

    /** A new order with the terms of the other one; it has its own id and no state yet. */
    public Quote(Quote other) {
        this(other.m_contract, other.m_source);
        m_parent = other.m_parent;
        m_priceType = other.m_priceType;
        m_account = other.m_account;
        m_accountSpec = other.m_accountSpec;
        m_allocationParams = other.m_allocationParams;
        m_onDemandAllocationParams = other.m_onDemandAllocationParams;
        m_allocationProfile = other.m_allocationProfile;
        m_conditions = other.m_conditions;
        m_description = other.m_description;
        m_orderRef = other.m_orderRef;
        m_partitionId = other.m_partitionId;
        m_exchange = other.m_exchange;
        m_parentPrimary = other.m_parentPrimary;
        m_productType = other.m_productType;
        m_quantity = other.m_quantity;
        m_price = other.m_price;
        m_auxPrice = other.m_auxPrice;
        m_offset = other.m_offset;
        m_side = other.m_side;
        m_type = other.m_type;
        m_modelOrder = other.m_modelOrder;
        m_modelId = other.m_modelId;
        m_whatIf = other.m_whatIf;
    }

    // ---- static predicates ------------------------------------------------------------------

    public static boolean isNull(Quote q) {
        return q == null || q == EMPTY;
    }

    public static boolean isEmpty(Quote q) {
        return isNull(q) || MarketDataContract.isEmpty(q.m_contract);
    }

    public static boolean isInvalid(Quote q) {
        return isEmpty(q) || MarketDataContract.isInvalid(q.m_contract);
    }

    public static boolean isValid(Quote q) {
        return !isInvalid(q);
    }

    /** True when the order has a contract and a quantity that it can be sent for. */
    public boolean isValid() {
        return isValid(this) && m_quantity > 0;
    }

    public static boolean isMissing(Quote q) {
        return isInvalid(q) || q.m_disposed;
    }

    /** True when the order's account may not trade its contract. */
    public static boolean isRestricted(Quote q) {
        if (isInvalid(q) || q.getAccountId() == null) {
            return false;
        }
        return AppContext.getInstance().getAccountModel().getRestrictedAccounts(q.m_contract).contains(q.getAccountId());
    }

    /** Exercise, what-if and model orders are handled apart from regular orders. */
    public static boolean isSpecialOrder(Quote q) {
        return q != null && (q.isExerciseOrder() || q.m_whatIf || q.m_modelOrder);
    }

    /** The session that the order belongs to. */
    public AppContext getSession() {
        return AppContext.getInstance();
    }

    // ---- contract ---------------------------------------------------------------------------

    public MarketDataContract getContract() {
        return m_contract;
    }

    /** The multiplier of the order's contract. */
    @Override
    public ContractDetails getContractDetails() {
        MarketDataContract contract = m_contract;
        return () -> contract.getMultiplier();
    }

    /** True when sizes of the quote's contract may have a fraction. */
    public boolean hasDecimalSize() {
        return !MarketDataContract.hasPlainSize(m_contract);
    }

    /** The price steps of the quote's contract: its rule, else the default one. */
    public PriceRule getPriceIncrement() {
        return m_contract.getPriceRules();
    }

    /** The contract details of the order. */
    public MarketDataContract getDetails() {
        return getContract();
    }

    /** The instrument that is quoted: the contract. */
    public MarketDataContract getInstrument() {
        return getContract();
    }

    public MarketDataContract contract() {
        return m_contract;
    }

    public void setContract(MarketDataContract contract) {
        m_contract = contract != null ? contract : MarketDataContract.EMPTY;
        changed();
    }

    public int getContractId() {
        return m_contract.getConid();
    }

    public String getSymbol() {
        return m_contract.getSymbol();
    }

    public MarketDataContract getUnderlying() {
        MarketDataContract u = m_contract.getUnderlying();
        return u != null ? u : MarketDataContract.EMPTY;
    }

    public InstrumentDetails getInstrumentDetails() {
        return m_contract.getInstrumentDetails();
    }

    public InstrumentDetails getInstrumentType() {
        return m_contract.getInstrumentDetails();
    }

    public InstrumentDetails contractMarket() {
        return m_contract.market();
    }

    public String getExchange() {
        return m_exchange;
    }

    public String getParentPrimary() {
        return m_parentPrimary != null ? m_parentPrimary : m_exchange;
    }

    /** The attributes of the order, such as its option exercise instruction. */
    public Attributes getAttributes() {
        return m_attributes;
    }

    public Attributes attributes() {
        return m_attributes;
    }

    /** The terms of the order that its updates are compared by, such as its auto cancel date. */
    public OrderDetails details() {
        return new OrderDetails(this);
    }

    /** The reference text that the order carries, such as the strategy that created it. */
    public String getOrderRef() {
        return m_orderRef;
    }

    public void setReference(String orderRef) {
        m_orderRef = orderRef;
    }

    /** The partition of the portfolio that the order invests for. */
    public void setPartitionId(String partitionId) {
        m_partitionId = partitionId;
    }

    public String getProductType() {
        return m_productType;
    }

    public String getKey() {
        return m_contract.getConid() + ":" + getAccountId() + ":" + m_orderId;
    }

    /**
     * The key that the row of the quote's instrument has: the underlying's where the contract has
     * one, else the contract's own, in the account and with no order.
     */
    public String getInstrumentKey() {
        MarketDataContract instrument = MarketDataContract.isEmpty(getUnderlying()) ? m_contract : getUnderlying();
        return instrument.getConid() + ":" + getAccountId() + ":0";
    }

    // ---- terms ------------------------------------------------------------------------------

    public long getOrderId() {
        return m_orderId;
    }

    public OrderSource getSource() {
        return m_source;
    }

    public int getQuantity() {
        return (int) m_quantity;
    }

    public void setQuantity(double quantity) {
        m_quantity = quantity;
        changed();
    }

    /** '1' buys, '2' sells. */
    public char getSide() {
        return m_side;
    }

    @Override
    public boolean isBuy() {
        return m_side == '1';
    }

    /** A sale, short ('5') or not. */
    @Override
    public boolean isSell() {
        return m_side == '2' || m_side == '5';
    }

    public char getSideCode() {
        return m_side;
    }

    /** The side of the parent order, or this order's side when it has no parent. */
    public char getPrimarySide() {
        return m_parent != null ? m_parent.getSide() : m_side;
    }

    public boolean isLong() {
        return m_side == '1';
    }

    public boolean isShort() {
        return m_side == '2';
    }

    public double getPrice() {
        return m_price;
    }

    public void setPrice(double price) {
        m_price = price;
        changed();
    }

    /** The auxiliary price, such as the stop price; Double.MAX_VALUE when it has none. */
    public double getAuxPrice() {
        return m_auxPrice;
    }

    public void setAuxPrice(double auxPrice) {
        m_auxPrice = auxPrice;
        changed();
    }

    /** The offset of a pegged or trailing order; Double.MAX_VALUE when it has none. */
    public double getOffset() {
        return m_offset;
    }

    public void setOffset(double offset) {
        m_offset = offset;
        changed();
    }

    public PriceType getPriceType() {
        return m_priceType;
    }

    public String getPriceText(boolean withCurrency) {
        if (!PriceSnapshot.isValidPrice(m_price)) {
            return "";
        }
        String text = MarketDataContract.numberFormat(m_contract).format(m_price);
        return withCurrency && m_contract.getCurrency() != null ? text + " " + m_contract.getCurrency() : text;
    }

    public String getOtherPrice() {
        return m_otherPrice;
    }

    public void setOtherPrice(String otherPrice) {
        m_otherPrice = otherPrice;
    }

    public String getPriceToolTip() {
        return getPriceText(true);
    }

    @Override
    public int getType() {
        return m_type;
    }

    @Override
    public double getLimitPrice() {
        return m_price;
    }

    public void setType(int type) {
        m_type = type;
        changed();
    }

    public void setTradeCode(int code) {
        m_tradeCode = code;
    }

    public void setIndicator(char indicator) {
        m_indicator = indicator;
    }

    public String getDescription() {
        return m_description != null ? m_description : m_contract.getDescription();
    }

    /** The rows that describe the order's contract. */
    public feature.description.DescriptionResult getDescriptionResult() {
        return m_contract == null ? feature.description.DescriptionResult.EMPTY : m_contract.getDescriptionResult();
    }

    /** Names the order for titles. */
    public QuoteFormatter getFormatter() {
        return QuoteFormatter.DESCRIPTION;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public String getLabel() {
        return (isLong() ? "BUY " : "SELL ") + getDescription();
    }

    /** The order as text: side, quantity and description, with the price when asked for. */
    public String getText(boolean withPrice) {
        StringBuilder b = new StringBuilder(isLong() ? "BUY " : "SELL ");
        b.append(m_quantity == Math.rint(m_quantity) ? String.valueOf((long) m_quantity) : String.valueOf(m_quantity));
        b.append(' ').append(getDescription());
        if (withPrice && PriceSnapshot.isValidPrice(m_price)) {
            b.append(" @ ").append(getPriceText(false));
        }
        return b.toString();
    }

    public OrderConditions getOrderConditions() {
        return m_conditions;
    }

    public boolean hasCondition() {
        return m_conditions != null;
    }

    // ---- account and allocation -------------------------------------------------------------

    public AllocationAccount getAccount() {
        return m_account;
    }

    public AllocationAccount account() {
        return m_account;
    }

    public AccountSpec getAccountSpec() {
        return m_accountSpec;
    }

    public void setAccountSpec(AccountSpec spec) {
        m_accountSpec = spec;
        changed();
    }

    public String getAccountId() {
        return m_accountSpec != null ? m_accountSpec.getAccountId() : null;
    }

    public String getAccountName() {
        return getAccountId();
    }

    public AllocationParams getAllocationParams() {
        return m_allocationParams;
    }

    public AllocationParams getOnDemandAllocationParams() {
        return m_onDemandAllocationParams;
    }

    /** The allocation that applies: the on-demand one when it is used, else the regular one. */
    public AllocationParams getEffectiveAllocationParams() {
        return m_onDemandAllocation && m_onDemandAllocationParams != null ? m_onDemandAllocationParams : m_allocationParams;
    }

    public AllocationParams getAllocation() {
        return getEffectiveAllocationParams();
    }

    public AllocationParams getChameleonParams() {
        return m_allocationParams;
    }

    public AllocationParams getIBrokerParams() {
        return m_allocationParams;
    }

    public AllocationProfile getAllocationProfile() {
        return m_allocationProfile;
    }

    public void setSide(char side) {
        m_side = side;
        changed();
    }

    public void setAccount(AllocationAccount account) {
        m_account = account;
        changed();
    }

    public void setOrderConditions(OrderConditions conditions) {
        m_conditions = conditions;
        changed();
    }

    public void setAllocation(AllocationAccount account, AllocationParams params) {
        m_account = account;
        m_allocationParams = params;
    }

    public void setAutoAllocated(boolean autoAllocated) {
        m_autoAllocated = autoAllocated;
    }

    public void setModelOrder(boolean modelOrder) {
        m_modelOrder = modelOrder;
    }

    /** The id of the model that the order was created for. */
    public void setModelId(Integer modelId) {
        m_modelId = modelId;
    }

    public boolean belongsToGroup() {
        return m_accountSpec != null && m_accountSpec.isGroup();
    }

    // ---- parent and legs --------------------------------------------------------------------

    /** The parent of a child order, such as the combo order of a leg; null for a top order. */
    public Quote getParent() {
        return m_parent;
    }

    public Quote getParentOrder() {
        return m_parent;
    }

    /** The order of the group that a member order belongs to: its parent, or the order itself. */
    public Quote getGroupOrder() {
        return m_parent != null ? m_parent : this;
    }

    public boolean isChildOrder() {
        return m_parent != null;
    }

    public boolean isChild(Quote parent) {
        return parent != null && m_parent == parent;
    }

    public boolean isComboOrder() {
        return m_contract.isCombo();
    }

    public boolean isBracket() {
        return m_parent != null && !isComboOrder();
    }

    /** Selects one leg of a combo order; -1 selects the whole order. */
    public void select(int leg) {
        m_selectedLeg = leg;
    }

    public boolean isInactiveLeg() {
        return m_selectedLeg >= 0 && isInactive();
    }

    public long getProxyId() {
        return m_proxyId;
    }

    public boolean hasProxy() {
        return m_proxyId != 0;
    }

    // ---- state ------------------------------------------------------------------------------

    public OrderState getState() {
        return m_state;
    }

    /** The state of the order, as the status column shows it. */
    public OrderState getStatus() {
        return m_state;
    }

    public void setState(OrderState state) {
        m_state = state;
        changed();
    }

    public FixOrderState getFixState() {
        return m_fixState;
    }

    /** Records where the order stands as the server reported it. */
    public void setFixState(FixOrderState state) {
        m_fixState = state;
        changed();
    }

    /** Why the server rejected the order, as its text (58) says; null while it was not rejected. */
    public String getRejectReason() {
        return m_rejectReason;
    }

    public void setRejectReason(String reason) {
        m_rejectReason = reason;
    }

    public boolean isDraft() {
        return m_state == null;
    }

    /** An order that was already sent goes out again only as a modification. */
    @Override
    public boolean isModification() {
        return !isDraft();
    }

    @Override
    public jfix.AssetType getAssetType() {
        return jfix.AssetType.of(getInstrumentDetails());
    }

    /** Sent but not yet working at the exchange. */
    public boolean isPending() {
        return m_state != null && !OrderState.isSubmitted(m_state) && !isDone();
    }

    /** Filled, cancelled or rejected. */
    public boolean isDone() {
        FixOrderState s = m_fixState;
        return s == FixOrderState.FILLED || s == FixOrderState.CANCELLED || s == FixOrderState.REJECTED;
    }

    public boolean isFinal() {
        return isDone();
    }

    public boolean isCompleted() {
        return isDone();
    }

    public boolean isFilled() {
        return m_fixState == FixOrderState.FILLED;
    }

    public boolean isCancelled() {
        return m_fixState == FixOrderState.CANCELLED;
    }

    public boolean isActive() {
        return m_state != null && !isDone() && !m_disposed;
    }

    public boolean isLive() {
        return isActive() && OrderState.isSubmitted(m_state);
    }

    public boolean isInactive() {
        return !isActive();
    }

    public boolean isEnabled() {
        return !m_disposed && !m_hidden;
    }

    public boolean isDeleted() {
        return m_disposed;
    }

    public boolean isHidden() {
        return m_hidden;
    }

    public boolean isDetached() {
        return m_detached;
    }

    public boolean isIncomplete() {
        return MarketDataContract.isIncomplete(m_contract) || m_quantity == 0;
    }

    public boolean isReadOnly() {
        return isDone() || AppContext.getInstance().isReadOnly();
    }

    public boolean isTemplate() {
        return m_template;
    }

    public boolean isWhatIf() {
        return m_whatIf;
    }

    /** Makes the order a what-if order that asks for the type's answer; null makes it a real order. */
    public void setWhatIfType(jclient.order.WhatIfOrderType type) {
        m_whatIf = type != null;
    }

    /** A what-if order is only simulated: it is never sent for execution. */
    public boolean isSimulated() {
        return m_whatIf;
    }

    /** The quote is the order itself. */
    public Quote getOrder() {
        return this;
    }

    /** An order that is being sent, or is final, cannot be changed. */
    public boolean isLocked() {
        return isPending() || isFinal();
    }

    /** What the order starts with, such as its default route. */
    public QuoteDefaults getDefaults() {
        return new QuoteDefaults(this);
    }

    /** Where the order is routed: its exchange. */
    public String getDestination() {
        return m_exchange;
    }

    /** The live market data of the order's contract. */
    public PriceSnapshot getSnapshot() {
        return m_contract.getQuote();
    }

    public boolean isMarked() {
        return m_indicator != ' ';
    }

    /** A marked order is shown highlighted. */
    public boolean isHighlighted() {
        return isMarked();
    }

    public boolean isExternal() {
        return m_source == null;
    }

    /** An exercise instruction: an order on an option that carries no price. */
    public boolean isExerciseOrder() {
        return m_contract.isOption() && !PriceSnapshot.isValidPrice(m_price);
    }

    public boolean isConditionMet() {
        return m_conditions == null;
    }

    public boolean isSolicited() {
        return m_solicited;
    }

    public boolean isManualRouting() {
        return m_manualRouting;
    }

    public boolean hasRoutingChoice() {
        return !m_manualRouting && !MarketDataContract.isAnyExchange(m_contract);
    }

    public boolean imbalanceOnly() {
        return m_imbalanceOnly;
    }

    /** The part of the quantity that sells short: all of it for a short sale ('5'), else none. */
    public int getShortQuantity() {
        return m_side == '5' ? getQuantity() : 0;
    }

    /** The place of the short sale in the queue of short sale checks. */
    public void setShortSaleSlot(ShortSaleSlot slot) {
        m_shortSaleSlot = slot;
    }

    /** The order ticket that enters the order, null when no ticket does. */
    public OrderTicket getTicket() {
        return m_ticket;
    }

    public void setTicket(OrderTicket ticket) {
        m_ticket = ticket;
    }

    /** What sends the order to the server. */
    public OrderSubmitter getTransmitter() {
        return AppContext.getInstance().getOrderSubmitter();
    }

    public boolean isShortSaleChecked() {
        return m_side != '5' || !m_contract.isNotShortable();
    }

    /** Pegging to a benchmark needs a stock order. */
    public boolean supportsPegToBench() {
        return m_contract.getInstrumentDetails() == InstrumentDetails.STOCK;
    }

    public boolean supportsReferenceContract() {
        return supportsPegToBench();
    }

    /** The reference contract is implied for orders on contracts with an underlying. */
    public boolean hasImpliedReference() {
        return m_contract.hasUnderlying();
    }

    public boolean hasStrategy() {
        return isComboOrder();
    }

    /** The kind of combo that the order trades; its display name names the strategy. */
    public InstrumentDetails getStrategy() {
        return m_contract.getInstrumentDetails();
    }

    /** How the prices of the order are shown, which the text of the order follows. */
    public DisplayType getFormatContext() {
        return m_displayType;
    }

    public void dispose() {
        m_disposed = true;
        changed();
        deleteObservers();
    }

    // ---- observers --------------------------------------------------------------------------

    public void addOrderObserver(Observer observer) {
        addObserver(observer);
    }

    public void attachObserver(Observer observer) {
        addObserver(observer);
    }

    @Override
    public void addListener(Observer listener) {
        addObserver((o, arg) -> listener.update(o, this));
    }

    public void removeOrderObserver(Observer observer) {
        deleteObserver(observer);
    }

    public void removeObserver(Observer observer) {
        deleteObserver(observer);
    }

    private void changed() {
        setChanged();
        notifyObservers(m_state);
    }

    @Override
    public String toString() {
        return getText(true);
    }

    /** The order's contract description and the columns it is shown in. */
    public QuoteSpec getSpec() {
        return new QuoteSpec(this);
    }

    /** What the price cells of the order show, as the window that holds it says. */
    public void applyDisplaySettings(DisplayType displayType) {
        if (m_displayType != displayType) {
            m_displayType = displayType;
            setChanged();
            notifyObservers();
        }
    }

    /** Whether a ticket of the order management system is made for the order; null when unset. */
    public Boolean getCreateOmsTicket() {
        Object flag = m_attributes.get(CreateOmsTicket.class);
        return flag instanceof Boolean ? (Boolean) flag : null;
    }

    /** The cross type of the order, null when it is no cross. */
    public FixCrossType getCrossType() {
        Object type = OmsCrossType.INSTANCE.get(this);
        return type instanceof FixCrossType ? (FixCrossType) type : null;
    }

    /** An order of the order management system: one that a ticket is made for. */
    public boolean isOmsOrder() {
        return Boolean.TRUE.equals(getCreateOmsTicket());
    }

    /** A cross order that is still open can be crossed. */
    public boolean isCrossable() {
        return getCrossType() != null && !isDone();
    }

    private static final OrderPriceProvider PRICE_PROVIDER = new OrderPriceProvider();

    /** Tells the price that the order is valued at. */
    public OrderPriceProvider getPriceProvider() {
        return PRICE_PROVIDER;
    }
}
