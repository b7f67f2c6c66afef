package talrenex;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.def.AccountSpec;

import elrelin.FixedData;
import elrelin.PricerOutput;
import jfix.InstrumentDetails;
import jfix.OrderSide;
import jfix.TextCodec;

import jutils.DateTime;
import jutils.ErrorLog;
import jutils.ExpiryKey;

/**
 * One execution (fill) of an order, read from its execution report: execution id (17), the id
 * of the execution it refers to (19), order id (37), client order id (11), account (1), side
 * (54), quantity (32), price (31), time (60, UTC), text (58), executing exchange (30), message
 * number (34), the kind of report (20: new, cancel or correct), allocation id (70) and account
 * (79), and its contract. Listeners are told when it changes.
 */
public class Execution implements ExecutionSummary, TradeReport {
    private static final String TIME_PATTERN = "yyyyMMdd-HH:mm:ss";

    private final String m_execId;
    private final String m_reference;
    private final OrderRef m_orderRef;
    private final String m_accountCode;
    private final char m_side;
    private final double m_quantity;
    private final double m_price;
    private final ExpiryKey m_time;
    private final String m_comment;
    private final String m_execExchange;
    private final int m_seqNo;
    private final String m_allocId;
    private final String m_allocAccount;
    private final String m_category;
    private final String m_bondType;
    private final String m_issuer;
    private final FixedData.Identifiers m_identifiers;
    private final ExecContract m_contract;
    private final Map<String, Integer> m_allocationCounts = new ConcurrentHashMap<String, Integer>();
    private final List<ExecutionListener> m_listeners = new CopyOnWriteArrayList<ExecutionListener>();
    private volatile Status m_status;
    private final TradeSource m_source;
    private final TextCodec m_message;
    private volatile Amount m_value;
    private volatile Double m_valuePrice;
    private volatile boolean m_valueFinal;

    public Execution(TradeSource source, TextCodec msg) {
        m_source = source;
        m_message = msg;
        m_execId = msg.getString(17);
        m_reference = msg.getString(19);
        m_orderRef = new OrderRef(parseId(msg.getString(37)), msg.getString(11));
        m_accountCode = AccountUtil.parseAccount(msg.getString(1));
        String side = msg.getString(54);
        m_side = side == null || side.isEmpty() ? ' ' : side.charAt(0);
        m_quantity = msg.getDouble(32);
        m_price = msg.getDouble(31);
        m_time = parseTime(msg.getString(60));
        m_comment = msg.getString(58);
        m_execExchange = msg.getString(30);
        m_seqNo = msg.getInt(34);
        m_allocId = msg.getString(70);
        m_allocAccount = msg.getString(79);
        m_category = msg.getString(762);
        m_bondType = msg.getString(1227);
        m_issuer = msg.getString(106);
        m_identifiers = msg.containsKey(6070) || msg.containsKey(455)
                ? new FixedData.Identifiers(msg.containsKey(6070) ? msg.getString(6070) : msg.getString(455), null, null, null) : null;
        m_contract = new ExecContract(msg);
        m_status = Status.fromTransType(msg.getString(20));
    }

    /** The order id as a number; 0 when it is none. */
    private static long parseId(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static ExpiryKey parseTime(String text) {
        if (ErrorLog.isEmpty(text)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new ExpiryKey(format.parse(text.length() > 17 ? text.substring(0, 17) : text).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The label of a row of executions: the side and the quantity, then the contract, such as
     * "BUY 100 IBM".
     */
    public static String formatLabel(int quantity, Execution execution, boolean withSide) {
        StringBuilder sb = new StringBuilder();
        if (withSide) {
            sb.append(OrderSide.fromCode(execution.getSide())).append(' ');
        }
        sb.append(quantity).append(' ').append(execution.getContractDesc());
        return sb.toString();
    }

    /** The value of a tag of the execution report, or null when it has none. */
    public String getField(int tag) {
        return m_message.getString(tag);
    }

    public String getExecId() {
        return m_execId;
    }

    public String getExecutionId() {
        return m_execId;
    }

    /** The key under which the execution is stored: its execution id. */
    public String getId() {
        return AccountUtil.toExecKey(m_execId, false);
    }

    /** The execution that this one cancels or corrects, or the parent of an allocation. */
    public String getReference() {
        return m_reference;
    }

    public OrderRef getOrderRef() {
        return m_orderRef;
    }

    /** The name that the client gave the order: its client order id. */
    public String getName() {
        return m_orderRef.getNumber();
    }

    public String getComment() {
        return m_comment;
    }

    public AccountSpec getAccount() {
        return ErrorLog.isEmpty(m_accountCode) ? null : new AccountSpec(m_accountCode);
    }

    public String getAccountCode() {
        return m_accountCode;
    }

    /** The trade of the account in the contract that this execution belongs to. */
    public TradeKey getKey() {
        return new TradeKey(m_accountCode, getConid());
    }

    public String getContractKey() {
        return String.valueOf(getConid());
    }

    /** The quantity of this fill, as FIX tag 32. */
    public double getQuantity() {
        return m_quantity;
    }

    /** The price of this fill, as FIX tag 31. */
    public double getPrice() {
        return m_price;
    }

    /** '1' for a buy, '2' for a sell, as FIX tag 54. */
    public char getSide() {
        return m_side;
    }

    /** The time of the execution, or null when the report had none. */
    public ExpiryKey getTime() {
        return m_time;
    }

    /** The number of the report in its session, which orders the executions as they came. */
    public int getIndex() {
        return m_seqNo;
    }

    public int getSeqNo() {
        return m_seqNo;
    }

    public Status getStatus() {
        return m_status;
    }

    /** The feed that delivered the execution. */
    public TradeSource getSource() {
        return m_source;
    }

    /** An allocated execution: one with an allocation account that is an account group. */
    public boolean isFlagged() {
        return ErrorLog.isNotEmpty(m_allocAccount) && AccountSpec.isSpecial(new AccountSpec(m_allocAccount));
    }

    public String getPrimaryKey() {
        return m_allocId;
    }

    public String getSecondaryKey() {
        return m_allocAccount;
    }

    /** The quantities allocated from this execution, by account key. */
    public Map<String, Integer> getAllocationCounts() {
        return m_allocationCounts;
    }

    /** Sets the value of the execution in its currency, its price, and whether both are final. */
    public void setValues(Amount value, Double price, boolean isFinal) {
        m_value = value;
        m_valuePrice = price;
        m_valueFinal = isFinal;
    }

    public ExecContract getContract() {
        return m_contract;
    }

    public int getConid() {
        return m_contract.m_conid;
    }

    public int getContractId() {
        return m_contract.m_conid;
    }

    @Override
    public String getSymbol() {
        return m_contract.m_symbol;
    }

    @Override
    public String symbol() {
        return m_contract.m_symbol;
    }

    @Override
    public String getLocalSymbol() {
        return m_contract.m_localSymbol;
    }

    public InstrumentDetails getSecType() {
        return m_contract.m_secType;
    }

    /** The type of the underlying of a CFD or derivative, null when the report did not give it. */
    public InstrumentDetails underlyingSecType() {
        return m_contract.m_underlyingType;
    }

    public String getExchange() {
        return m_contract.m_exchange;
    }

    public String getPrimaryExchange() {
        return m_contract.m_primaryExchange;
    }

    /** The exchange where the execution took place. */
    public String getExecExchange() {
        return m_execExchange;
    }

    public String getCurrency() {
        return m_contract.m_currency;
    }

    @Override
    public String currency() {
        return m_contract.m_currency;
    }

    public String getExpiry() {
        return m_contract.getExpiry();
    }

    public String getContractMonth() {
        return m_contract.getContractMonth();
    }

    /** The end of the day of expiry, or null for a contract that does not expire. */
    public DateTime getExpiryTime() {
        String expiry = m_contract.m_expiry;
        if (expiry == null || expiry.length() < 6) {
            return null;
        }
        try {
            String day = expiry.length() >= 8 ? expiry.substring(0, 8) : expiry.substring(0, 6) + "01";
            Date date = new SimpleDateFormat("yyyyMMdd HH:mm:ss").parse(day + " 23:59:59");
            return new DateTime(date.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /** True once the day of expiry has passed. */
    public boolean isExpired() {
        DateTime expiry = getExpiryTime();
        return expiry != null && expiry.getTime() < System.currentTimeMillis();
    }

    @Override
    public double getStrike() {
        return m_contract.getStrike();
    }

    /** The decimal pattern in which the strike was given, null without a strike. */
    @Override
    public String getStrikeFormat() {
        return m_contract.strikePattern();
    }

    /** 'C' or 'P' for an option, blank for others. */
    @Override
    public char getRight() {
        return m_contract.m_right;
    }

    /** The multiplier as it was given, which is also the ratio of a structured product. */
    public String getRatio() {
        return m_contract.m_multiplier;
    }

    public String getOptionTickerName() {
        return m_contract.m_secType.isOption() ? m_contract.m_localSymbol : null;
    }

    public String getTradingClass() {
        return m_contract.m_tradingClass;
    }

    /**
     * The pricing model of the contract; execution reports carry none, so null, which formatters
     * show as no model.
     */
    public PricerOutput getPricerOutput() {
        return null;
    }

    public String getDescription() {
        return m_contract.m_description;
    }

    /** The contract as the executions window shows it: symbol, then the description. */
    public String getContractDesc() {
        String symbol = ErrorLog.isNotEmpty(getLocalSymbol()) ? getLocalSymbol() : getSymbol();
        return ErrorLog.isNotEmpty(getDescription()) ? symbol + " " + getDescription() : symbol;
    }

    /** The kind of a bond or other fixed income security, such as "Corporate Bonds". */
    public String getCategory() {
        return m_category;
    }

    public String getBondType() {
        return m_bondType;
    }

    public String getIssuer() {
        return m_issuer;
    }

    /** The code of the issuer of a bond: the symbol that it trades under. */
    public String getIssuerCode() {
        return m_issuer == null ? null : m_contract.m_symbol;
    }

    /** The security ids of the contract, or null when the report gave none. */
    public FixedData.Identifiers getIdentifiers() {
        return m_identifiers;
    }

    public void addListener(ExecutionListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void removeListener(ExecutionListener listener) {
        m_listeners.remove(listener);
    }

    /** Tells the update listeners to read the execution again. */
    public void refresh() {
        for (ExecutionListener listener : m_listeners) {
            if (listener instanceof TradeUpdateListener) {
                ((TradeUpdateListener) listener).onTradeUpdate(this, false);
            }
        }
    }

    @Override
    public String toString() {
        return "Execution(" + m_execId + " " + m_side + " " + m_quantity + " " + getSymbol() + " @ " + m_price + ")";
    }

    /** The order of an execution: its id and the number that the client gave it. */
    public static final class OrderRef {
        private final long m_id;
        private final String m_number;

        OrderRef(long id, String number) {
            m_id = id;
            m_number = number;
        }

        public long getId() {
            return m_id;
        }

        public String getNumber() {
            return m_number;
        }
    }

    /** Whether an execution stands, was corrected, or was cancelled (busted). */
    public enum Status {
        ACTIVE,
        CORRECTED,
        CANCELLED;

        /** The status of a report of FIX tag 20: '1' cancels, '2' corrects. */
        static Status fromTransType(String transType) {
            if ("1".equals(transType)) {
                return CANCELLED;
            }
            return "2".equals(transType) ? CORRECTED : ACTIVE;
        }

        public boolean isActive() {
            return this != CANCELLED;
        }
    }
}
