/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * answers to the client's FIX requests, computed from the data files and the accounts.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers one session's requests. Requests of the client's own kinds carry their kind in tag
 * 6040 and their id in 6556, and the answer repeats both with the request's 35. A repeated
 * group is its count tag followed by the tags of each entry in order.
 * <ul>
 * <li>contract lookup, 35=c: by 6008 conid (with 167 of another type than that contract's: the
 * contracts of that type whose underlying it is), by 48 (a conid or a symbol), or by 55 symbol with
 * 167 type, 207 or 100 exchange and 15 currency; one 35=d per match with 320 and 6556 repeated,
 * 393 the number of matches, 55, 167, 207, 306, 15, 6008, 6035, 6453, 107, 44, and for options
 * 200, 202, 201 (1 call, 0 put), 231, 311; no match gives one 35=d with 393=0 and 58. With 6996=1
 * the answer is the option chain of the underlying: the options of the 55 symbol's contracts,
 * whatever the underlying's 167 and 207.</li>
 * <li>market data, 35=V: 262 id, 263 (0 snapshot, 1 subscribe, 2 cancel), 6008 or 55; 35=W with
 * 262, 6008, 55 and the group 268 of 269 (0 bid, 1 ask, 2 last, 5 close, 7 high, 8 low, B volume)
 * with 270 price or 271 volume, again after each trade while subscribed; a contract that is no
 * option adds its historical volatility (269=HV) and the implied volatility of its options by
 * expiry (269=IV, 200 the expiry), as fractions in 270. A depth (264) above 1
 * asks for the deep book, a paid subscription that no account here has: 35=Y with 281=3.</li>
 * <li>orders, 35=D (11, 1, 6008 or 55, 54, 38, 40 1 market or 2 limit, 44), 35=F cancel and
 * 35=G change (41, 11, 38, 44): 35=8 reports with 37, 11, 17, 150, 39, 1, 6008, 55, 107, 54, 38, 40,
 * 44, 32, 31, 14, 151, 6, 58, 60; a refused cancel or change gives 35=9. A new order under a
 * client id that an order of the session already holds is rejected (39=8, 58 the reason), as a
 * trading server refuses a duplicate id.</li>
 * <li>6040=6 positions (6095 account, 6036 subscribe, 6529, 6374): group 702 of 6008, 55, 167,
 * 15, 704 long and 705 short quantity, 6 average price, 44 market price.</li>
 * <li>6040=30 account summary (1 account, 9821 subscribe, 6008 request id): group 6061 of 6062
 * name, 6063 value, 15 currency.</li>
 * <li>6040=140 combination positions (1, 6544): group 702, empty as no combinations are held.</li>
 * <li>6040=144 service proof (6556, 8039 session key, 8040 account): 8041 the HMAC-SHA256 of
 * "account;id" keyed by the session key, in hex.</li>
 * <li>6040=120 history (6008, 6210 bar size 1d, 1w or 1M, 6211 bar count, 6212 end date):
 * group 6213 of 75 date, 6214 open, 6215 high, 6216 low, 6217 close, 6218 volume.</li>
 * <li>6040=20 historical data query (6557 request type, 6008 or 55, 6558 what is asked): the
 * answer repeats 6557 and holds each line of the reply in 6559, or the error in 58.
 * CON_ADJ_REQUEST gets the adjustments response, empty as the data files hold no corporate
 * actions; HISTORICAL_DATA gets the daily bars "date,open,high,low,close,volume" from the day of
 * the start time (ms, after "from" in 6558) on, daily whatever the bar size asked, as the data
 * files hold days only.</li>
 * <li>6040=121 option chain (6008 or 55 underlying, 200 expiry, 201 right): 311 and group 146 of
 * 6008, 55, 200, 202, 201, 231, 6035, 132 bid, 133 ask, 44 last.</li>
 * <li>6040=150 implied distribution (6008 or 55 underlying, 200 expiry): 6008, 200, 6567 error
 * code (0, or 1 with 58 when the expiry has passed) and group 6565 of 202 strike and 6566 the
 * probability of the price at expiry ending nearest that strike, from the option prices.</li>
 * <li>6040=151 strategy (6568 query): the legs of the strategy that gains most under the user's
 * density, see StrategyFinder.</li>
 * <li>6040=152 fund quote (6568 query "v:6|c:conid|"): 6571 the conid asked for, then 44 the
 * fund's price and the conids of its other comparisons, the fund first: 6572 with the other
 * exchange traded funds (stocks whose description names an ETF) and 6573 with the other funds of
 * its currency, 6574 and 6575 the texts of the two; or 58 the error.</li>
 * <li>scanner: 6040=10001 gives 10002 with the parameters XML in 96 (length in 95), its filters
 * those of ScanFilter; 10003 (6556 scan key, 6730 scan code, 167 type, 6731 rows, 6733 advanced
 * filter, see ScanFilter) subscribes and gives 10005 with the result XML in 96 (a Row per
 * instrument with its last, close, change in percent and volume), again after each trade; 10004
 * cancels. A 10003 whose scan key starts with PORTFOLIO_HISTOGRAM: asks for a histogram instead and
 * gets one 10005 with the counts of the scan code's values (see ScanHistogram).</li>
 * <li>6040=190 algo request (6556, 100 algo exchange, 6008 the order's contract, 96 the
 * parameters as XML): the answer repeats 100 and 6008; no exchange or an unknown contract is
 * refused.</li>
 * <li>6040=170 news sources: group 6580 of 6581 code, 6582 news code, 6583 name, 6584 capability
 * codes, 6585 paid (1 or 0), 6586 subscribed by the session's account (1 or 0). A contract lookup
 * with 167=NEWS gives the topics of the source whose news code is the 55 symbol, as 35=d with 55
 * the topic, 207 the news code and 107 the description.</li>
 * </ul>
 * Anything else gets the FIX reject 35=3 with the reason in 58.
 */
public class RequestHandler {
    private final ClientSession m_session;
    private final MarketData m_marketData;
    private final Accounts m_accounts;
    private final Map<String, Integer> m_quotes = new ConcurrentHashMap<String, Integer>();
    private final Map<String, FixFrame> m_scans = new ConcurrentHashMap<String, FixFrame>();
    private volatile FixFrame m_positions;
    private volatile FixFrame m_summary;
    private final IntConsumer m_tradeListener = this::onTrade;
    private final Consumer<Accounts.Order> m_orderListener = this::onOrder;
    /** The client ids (11) of the orders that the session placed: a new order under one of them is refused. */
    private final Set<String> m_orderIds = ConcurrentHashMap.newKeySet();

    public RequestHandler(ClientSession session, MarketData marketData, Accounts accounts) {
        m_session = session;
        m_marketData = marketData;
        m_accounts = accounts;
        marketData.addTradeListener(m_tradeListener);
        accounts.addOrderListener(m_orderListener);
    }

    void stop() {
        m_marketData.removeTradeListener(m_tradeListener);
        m_accounts.removeOrderListener(m_orderListener);
    }

    public void handle(FixFrame request) {
        try {
            String kind = request.get(6040);
            if (kind != null) {
                handleKind(request, kind);
                return;
            }
            switch (request.getType()) {
            case "c":
                contractLookup(request);
                break;
            case "V":
                marketData(request);
                break;
            case "D":
                newOrder(request);
                break;
            case "F":
            case "G":
                changeOrder(request);
                break;
            default:
                m_session.reject(request, "Message type " + request.getType() + " is not supported");
                break;
            }
        } catch (IllegalArgumentException e) {
            m_session.reject(request, e.getMessage());
        }
    }

    private void handleKind(FixFrame request, String kind) {
        switch (kind) {
        case "6":
            sendPositions(request);
            m_positions = request.getFlag(6036) ? request : null;
            break;
        case "30":
            sendSummary(request);
            m_summary = request.getInt(9821, 0) == 1 ? request : null;
            break;
        case "140":
            ownAccount(request.get(1));
            m_session.send(answer(request).add(1, request.get(1)).add(702, 0));
            break;
        case "144":
            serviceProof(request);
            break;
        case "120":
            history(request);
            break;
        case "20":
            historicalQuery(request);
            break;
        case "121":
            optionChain(request);
            break;
        case "150":
            impliedDistribution(request);
            break;
        case "151":
            strategy(request);
            break;
        case "152":
            fundQuote(request);
            break;
        case "153":
            m_session.send(SpreadScan.answer(m_marketData, request, answer(request)));
            break;
        case "170":
            newsSources(request);
            break;
        case "171":
            fundamentals(request);
            break;
        case "190":
            algoRequest(request);
            break;
        case "10001":
            scannerParameters(request);
            break;
        case "10003":
            if (ScanHistogram.isHistogram(request.get(6556))) {
                sendHistogram(request);
                break;
            }
            if (backtestingScan(request)) {
                break;
            }
            sendScan(request);
            m_scans.put(require(request, 6556), request);
            break;
        case "10004":
            m_scans.remove(require(request, 6556));
            break;
        default:
            m_session.reject(request, "Request kind " + kind + " is not supported");
            break;
        }
    }

    /**
     * An algo request (6556, 100 the algo exchange, 6008 the order's contract): the answer repeats
     * 100 and 6008; a request without exchange or of an unknown contract is refused.
     */
    private void algoRequest(FixFrame request) {
        String exchange = require(request, 100);
        m_session.send(answer(request).add(100, exchange).add(6008, instrument(request).getConid()));
    }

    /** A reply of the request's type that repeats its kind and id. */
    private static FixFrame answer(FixFrame request) {
        return new FixFrame(request.getType()).add(6040, request.get(6040)).add(6556, request.get(6556));
    }

    private static String require(FixFrame request, int tag) {
        String value = request.get(tag);
        if (value == null) {
            throw new IllegalArgumentException("Tag " + tag + " is missing");
        }
        return value;
    }

    /** The session's account when the request names none; another account is refused. */
    private String ownAccount(String account) {
        if (account != null && !account.equals(m_session.getAccount())) {
            throw new IllegalArgumentException("Account " + account + " is not permitted");
        }
        return m_session.getAccount();
    }

    private Instrument instrument(FixFrame request) {
        List<Instrument> found = request.get(6008) != null ? byConid(request.getInt(6008, 0))
                : m_marketData.find(require(request, 55), request.get(167), request.get(207), request.get(15));
        if (found.isEmpty()) {
            throw new IllegalArgumentException("Unknown contract");
        }
        return found.get(0);
    }

    private List<Instrument> byConid(int conid) {
        Instrument instrument = m_marketData.get(conid);
        return instrument == null ? List.of() : List.of(instrument);
    }

    /**
     * The issues of an issuer (6240): the instruments of the type asked for (167) that trade under
     * the issuer's code as their symbol.
     */
    private List<Instrument> issuerIssues(FixFrame request) {
        return m_marketData.find(request.get(6240), request.get(167), null, null);
    }

    private void contractLookup(FixFrame request) {
        if ("NEWS".equalsIgnoreCase(request.get(167)) && request.get(55) != null) {
            newsTopics(request);
            return;
        }
        if (Combo.isCombo(request)) {
            comboDefinition(request);
            return;
        }
        List<Instrument> found;
        String id = request.get(48);
        if (request.get(6008) != null) {
            found = byConid(request.getInt(6008, 0));
            String type = request.get(167);
            if (!found.isEmpty() && type != null && !type.equalsIgnoreCase(found.get(0).getSecType())) {
                int underlying = found.get(0).getConid();
                found = m_marketData.find(null, type, null, null).stream().filter(i -> i.getUnderlying() == underlying).toList();
            }
        } else if (id != null) {
            found = m_marketData.find(null, null, null, null).stream()
                    .filter(i -> id.equals(Integer.toString(i.getConid())) || id.equalsIgnoreCase(i.getSymbol())).toList();
        } else if (request.get(55) == null && request.get(6240) != null) {
            found = issuerIssues(request);
        } else {
            String exchange = request.get(207) != null ? request.get(207) : request.get(100);
            found = m_marketData.find(require(request, 55), request.get(167), exchange, request.get(15));
        }
        if (request.getInt(6996, 0) == 1) {
            found = optionsOf(request.get(55) != null ? m_marketData.find(request.get(55), null, null, request.get(15)) : found);
        }
        if (found.isEmpty()) {
            m_session.send(new FixFrame("d").add(320, request.get(320)).add(6556, request.get(6556)).add(393, 0)
                    .add(58, "No security definition found"));
            return;
        }
        for (Instrument instrument : found) {
            FixFrame reply = new FixFrame("d").add(320, request.get(320)).add(6556, request.get(6556))
                    .add(393, found.size()).add(55, instrument.getSymbol()).add(167, instrument.getSecType())
                    .add(207, instrument.getExchange()).add(306, instrument.getExchange())
                    .add(15, instrument.getCurrency()).add(6008, instrument.getConid())
                    .add(6035, instrument.getLocalSymbol()).add(6453, instrument.getSymbol())
                    .add(107, instrument.getDescription()).add(44, instrument.getLast());
            if (instrument.isOption()) {
                reply.add(200, instrument.getExpiry()).add(202, instrument.getStrike())
                        .add(201, instrument.getRight().startsWith("C") ? "1" : "0")
                        .add(231, instrument.getMultiplier()).add(311, instrument.getUnderlying());
            }
            m_session.send(reply);
        }
    }

    /** The option chain of the underlyings: the options whose underlying is one of them. */
    private List<Instrument> optionsOf(List<Instrument> underlyings) {
        Set<Integer> conids = underlyings.stream().map(Instrument::getConid).collect(Collectors.toSet());
        return m_marketData.find(null, null, null, null).stream()
                .filter(i -> i.isOption() && conids.contains(i.getUnderlying())).toList();
    }

    private void marketData(FixFrame request) {
        String id = require(request, 262);
        int type = request.getInt(263, 0);
        if (type == 2) {
            m_quotes.remove(id);
            return;
        }
        if (Combo.isCombo(request)) {
            comboQuote(request, id);
            return;
        }
        if (request.getInt(264, 1) > 1) {
            m_session.send(new FixFrame("Y").add(262, id).add(281, "3")
                    .add(58, "Deep book data needs a market data subscription that this account does not have"));
            return;
        }
        Instrument instrument;
        try {
            instrument = instrument(request);
        } catch (IllegalArgumentException e) {
            m_session.send(new FixFrame("Y").add(262, id).add(281, "0").add(58, e.getMessage()));
            return;
        }
        if (type == 1) {
            m_quotes.put(id, instrument.getConid());
        }
        sendQuote(id, instrument);
    }

    private void sendQuote(String id, Instrument instrument) {
        Instrument quoted = m_marketData.get(instrument.getConid());
        double[] prices = {quoted.getBid(), quoted.getAsk(), quoted.getLast(), quoted.getClose(), quoted.getHigh(), quoted.getLow()};
        String[] types = {"0", "1", "2", "5", "7", "8"};
        FixFrame entries = new FixFrame(null);
        int count = 1;
        for (int i = 0; i < prices.length; i++) {
            if (prices[i] > 0) {
                entries.add(269, types[i]).add(270, prices[i]);
                count++;
            }
        }
        count += addVolatilities(entries, quoted);
        FixFrame reply = new FixFrame("W").add(262, id).add(6008, quoted.getConid()).add(55, quoted.getSymbol())
                .add(268, count).addAll(entries).add(269, "B").add(271, quoted.getVolume());
        m_session.send(reply);
    }

    /**
     * Adds the volatility entries of a contract that is no option to a quote's entries: its
     * historical volatility and the implied volatility of each expiry of its options. Returns how
     * many were added.
     */
    private int addVolatilities(FixFrame entries, Instrument instrument) {
        if (instrument.isOption()) {
            return 0;
        }
        int count = 0;
        double historical = m_marketData.historicalVolatility(instrument.getConid());
        if (historical > 0) {
            entries.add(269, "HV").add(270, historical);
            count++;
        }
        for (Map.Entry<String, Double> implied : m_marketData.impliedVolatilities(instrument.getConid()).entrySet()) {
            entries.add(269, "IV").add(270, implied.getValue()).add(200, implied.getKey());
            count++;
        }
        return count;
    }

    private void newOrder(FixFrame request) {
        String account = ownAccount(request.get(1));
        String side = require(request, 54);
        String clientId = require(request, 11);
        if (m_orderIds.contains(clientId)) {
            rejectOrder(request, account, side, "Duplicate order id " + clientId);
            return;
        }
        if (Combo.isCombo(request)) {
            newComboOrder(request, account, side);
            return;
        }
        Instrument instrument;
        try {
            instrument = instrument(request);
        } catch (IllegalArgumentException e) {
            rejectOrder(request, account, side, e.getMessage());
            return;
        }
        if (m_accounts.place(clientId, account, instrument, "1".equals(side),
                (long) request.getDouble(38, 0), !"2".equals(request.get(40)), request.getDouble(44, 0)).m_status != '8') {
            m_orderIds.add(clientId);
        }
    }

    /** The order reject of a new order that is not placed: status 8 with the reason in 58. */
    private void rejectOrder(FixFrame request, String account, String side, String reason) {
        m_session.send(new FixFrame("8").add(37, "NONE").add(11, request.get(11)).add(17, "0").add(20, "0")
                .add(150, "8").add(39, "8").add(1, account).add(55, request.get(55)).add(54, side)
                .add(38, request.get(38)).add(58, reason));
    }

    /** The definition of a combo named by its legs: the same legs always get the same id. */
    private void comboDefinition(FixFrame request) {
        Combo combo;
        try {
            combo = Combo.of(request, m_marketData);
        } catch (IllegalArgumentException e) {
            m_session.send(new FixFrame("d").add(320, request.get(320)).add(6556, request.get(6556)).add(393, 0)
                    .add(58, e.getMessage()));
            return;
        }
        String exchange = request.get(207) != null ? request.get(207) : "SMART";
        m_session.send(new FixFrame("d").add(320, request.get(320)).add(6556, request.get(6556)).add(393, 1)
                .add(55, request.get(55)).add(167, "BAG").add(207, exchange).add(306, exchange)
                .add(15, combo.m_legs.get(0).getCurrency()).add(6008, Combo.idOf(combo))
                .add(6453, request.get(55)).add(107, combo.describe()).add(44, combo.last()));
    }

    /** The quote of a combo, made of its legs' quotes; a snapshot, also when a subscription is asked. */
    private void comboQuote(FixFrame request, String id) {
        Combo combo;
        try {
            combo = Combo.of(request, m_marketData);
        } catch (IllegalArgumentException e) {
            m_session.send(new FixFrame("Y").add(262, id).add(281, "0").add(58, e.getMessage()));
            return;
        }
        m_session.send(new FixFrame("W").add(262, id).add(6008, request.getInt(6008, 0)).add(55, request.get(55)).add(268, 3)
                .add(269, "0").add(270, combo.bid()).add(269, "1").add(270, combo.ask()).add(269, "2").add(270, combo.last()));
    }

    /**
     * A combo order is filled whole or not at all: when its price allows and the account can
     * take every leg, each leg is placed at the market under the combo's client id and the leg's
     * number, and the combo is reported filled at the legs' prices. An order whose limit the
     * combo's price does not reach stays working until it is cancelled or changed.
     */
    private void newComboOrder(FixFrame request, String account, String side) {
        String clientId = require(request, 11);
        boolean buy = "1".equals(side);
        long quantity = (long) request.getDouble(38, 0);
        boolean market = !"2".equals(request.get(40));
        double limit = request.getDouble(44, 0);
        String reason;
        Combo combo = null;
        try {
            combo = Combo.of(request, m_marketData);
            reason = quantity <= 0 ? "Order quantity must be positive"
                    : !market && !(limit > 0) ? "Limit order without a price" : m_accounts.comboRefusal(combo, account, buy, quantity);
        } catch (IllegalArgumentException e) {
            reason = e.getMessage();
        }
        if (reason == null) {
            m_accounts.placeCombo(clientId, account, combo, buy, quantity, market, limit);
            m_orderIds.add(clientId);
            return;
        }
        m_session.send(new FixFrame("8").add(37, "SC" + clientId).add(11, clientId).add(1, account)
                .add(6008, request.getInt(6008, 0)).add(55, request.get(55)).add(54, side).add(38, request.get(38))
                .add(40, market ? "1" : "2").add(44, market ? null : limit)
                .add(17, "0").add(20, "0").add(150, "8").add(39, "8").add(14, 0).add(151, 0).add(58, reason)
                .add(60, utcNow()));
    }

    private void changeOrder(FixFrame request) {
        String account = ownAccount(request.get(1));
        Accounts.Order order = m_accounts.find(account, require(request, 41));
        String reason;
        if (order == null) {
            reason = "Unknown order";
        } else if ("F".equals(request.getType())) {
            reason = m_accounts.cancel(order, require(request, 11));
        } else {
            reason = m_accounts.replace(order, require(request, 11), (long) request.getDouble(38, order.m_quantity),
                    request.getDouble(44, order.m_limit));
        }
        if (reason != null) {
            m_session.send(new FixFrame("9").add(11, request.get(11)).add(41, request.get(41))
                    .add(37, order == null ? "NONE" : order.m_orderId)
                    .add(39, order == null ? "8" : String.valueOf(order.m_status))
                    .add(434, "F".equals(request.getType()) ? "1" : "2").add(102, order == null ? "1" : "0")
                    .add(58, reason));
        }
    }

    /** Reports an order of this session's account. */
    private void onOrder(Accounts.Order order) {
        if (!order.m_account.equals(m_session.getAccount())) {
            return;
        }
        m_session.send(new FixFrame("8").add(37, order.m_orderId).add(11, order.m_clientId)
                .add(17, order.m_status == '2' ? order.m_execId : "0").add(20, "0")
                .add(150, String.valueOf(order.m_status)).add(39, String.valueOf(order.m_status))
                .add(1, order.m_account).add(6008, order.m_combo != null ? Combo.idOf(order.m_combo) : order.m_instrument.getConid())
                .add(55, order.m_instrument.getSymbol())
                .add(107, order.m_combo != null ? order.m_combo.describe() : order.m_instrument.getDescription())
                .add(54, order.m_buy ? "1" : "2").add(38, order.m_quantity).add(40, order.m_market ? "1" : "2")
                .add(44, order.m_market ? null : order.m_limit)
                .add(32, order.m_status == '2' ? order.m_lastQuantity : 0)
                .add(31, order.m_status == '2' ? order.m_lastPrice : 0).add(14, order.m_filled)
                .add(151, order.m_status == '0' || order.m_status == '5' ? order.m_quantity - order.m_filled : 0)
                .add(6, order.m_averagePrice).add(58, order.m_text).add(60, utcNow()));
    }

    /** Sends again what a trade of the instrument changed: its quotes and its options'. */
    private void onTrade(int conid) {
        for (Map.Entry<String, Integer> quote : m_quotes.entrySet()) {
            Instrument quoted = m_marketData.get(quote.getValue());
            if (quoted.getConid() == conid || quoted.getUnderlying() == conid) {
                sendQuote(quote.getKey(), quoted);
            }
        }
        for (FixFrame scan : m_scans.values()) {
            sendScan(scan);
        }
        if (m_positions != null) {
            sendPositions(m_positions);
        }
        if (m_summary != null) {
            sendSummary(m_summary);
        }
    }

    private void sendPositions(FixFrame request) {
        String account = ownAccount(request.get(6095));
        List<Accounts.Position> positions = m_accounts.positions(account);
        FixFrame reply = answer(request).add(6529, request.get(6529)).add(6374, request.get(6374))
                .add(6095, account).add(702, positions.size());
        for (Accounts.Position position : positions) {
            Instrument instrument = m_marketData.get(position.m_instrument.getConid());
            reply.add(6008, instrument.getConid()).add(55, instrument.getSymbol()).add(167, instrument.getSecType())
                    .add(15, instrument.getCurrency())
                    .add(704, Math.max(position.m_quantity, 0)).add(705, Math.max(-position.m_quantity, 0))
                    .add(6, MarketData.round(position.m_averageCost / instrument.getMultiplier()))
                    .add(44, instrument.getLast());
        }
        m_session.send(reply);
    }

    private void sendSummary(FixFrame request) {
        String account = ownAccount(request.get(1));
        Map<String, Double> values = m_accounts.values(account);
        FixFrame reply = answer(request).add(1, account).add(6008, request.get(6008)).add(6061, values.size());
        for (Map.Entry<String, Double> value : values.entrySet()) {
            reply.add(6062, value.getKey()).add(6063, MarketData.round(value.getValue())).add(15, "USD");
        }
        m_session.send(reply);
    }

    private void serviceProof(FixFrame request) {
        String account = ownAccount(require(request, 8040));
        if (!require(request, 8039).equals(m_session.getSessionKey())) {
            throw new IllegalArgumentException("Session key does not match");
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(m_session.getSessionKey().getBytes(StandardCharsets.ISO_8859_1), "HmacSHA256"));
            byte[] proof = mac.doFinal((account + ";" + request.get(6556)).getBytes(StandardCharsets.ISO_8859_1));
            m_session.send(answer(request).add(8041, hex(proof)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void history(FixFrame request) {
        Instrument instrument = instrument(request);
        List<MarketData.Bar> bars = m_marketData.history(instrument.getConid(),
                request.get(6210) == null ? "1d" : request.get(6210), request.getInt(6211, 30), request.get(6212));
        FixFrame reply = answer(request).add(6008, instrument.getConid()).add(6213, bars.size());
        for (MarketData.Bar bar : bars) {
            reply.add(75, bar.m_date).add(6214, bar.m_open).add(6215, bar.m_high).add(6216, bar.m_low)
                    .add(6217, bar.m_close).add(6218, bar.m_volume);
        }
        m_session.send(reply);
    }

    private void historicalQuery(FixFrame request) {
        String type = request.get(6557);
        FixFrame reply = answer(request).add(6557, type);
        try {
            Instrument instrument = instrument(request);
            if ("HISTORICAL_DATA".equals(type)) {
                String from = startDate(request.get(6558));
                for (MarketData.Bar bar : m_marketData.history(instrument.getConid(), "1d", Integer.MAX_VALUE, null)) {
                    if (from == null || bar.m_date.compareTo(from) >= 0) {
                        reply.add(6559, bar.m_date + "," + bar.m_open + "," + bar.m_high + "," + bar.m_low + ","
                                + bar.m_close + "," + bar.m_volume);
                    }
                }
            } else if (!"CON_ADJ_REQUEST".equals(type)) {
                throw new IllegalArgumentException("Query type " + type + " is not supported");
            }
        } catch (IllegalArgumentException e) {
            reply.add(58, e.getMessage());
        }
        m_session.send(reply);
    }

    /** The day (yyyyMMdd, UTC) of the time in ms that follows "from" in the text; null when none. */
    private static String startDate(String asked) {
        String[] words = asked == null ? new String[0] : asked.split(" ");
        for (int i = 0; i + 1 < words.length; i++) {
            if ("from".equals(words[i])) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.format(new Date(Long.parseLong(words[i + 1])));
            }
        }
        return null;
    }

    private void optionChain(FixFrame request) {
        Instrument underlying = instrument(request);
        String right = request.get(201) == null ? null : "1".equals(request.get(201)) ? "C" : "P";
        List<Instrument> chain = m_marketData.optionChain(underlying.getConid(), request.get(200), right);
        FixFrame reply = answer(request).add(311, underlying.getConid()).add(146, chain.size());
        for (Instrument option : chain) {
            reply.add(6008, option.getConid()).add(55, option.getSymbol()).add(200, option.getExpiry())
                    .add(202, option.getStrike()).add(201, option.getRight().startsWith("C") ? "1" : "0")
                    .add(231, option.getMultiplier()).add(6035, option.getLocalSymbol()).add(132, option.getBid())
                    .add(133, option.getAsk()).add(44, option.getLast());
        }
        m_session.send(reply);
    }

    /** The distribution of the underlying's price at the expiry that the option prices imply. */
    private void impliedDistribution(FixFrame request) {
        Instrument underlying = instrument(request);
        double[][] distribution = m_marketData.distribution(underlying.getConid(), require(request, 200), 41);
        FixFrame reply = answer(request).add(6008, underlying.getConid()).add(200, request.get(200));
        if (distribution == null) {
            m_session.send(reply.add(6567, 1).add(58, "No distribution for the expiry"));
            return;
        }
        reply.add(6567, 0).add(6565, distribution[0].length);
        for (int i = 0; i < distribution[0].length; i++) {
            reply.add(202, distribution[0][i]).add(6566, distribution[1][i]);
        }
        m_session.send(reply);
    }

    /** The strategy that gains most under the density of the query; see StrategyFinder. */
    private void strategy(FixFrame request) {
        m_session.send(StrategyFinder.find(m_marketData, require(request, 6568), answer(request)));
    }

    /** The fund of a "v:6|c:conid|" query with the funds it is compared with. */
    private void fundQuote(FixFrame request) {
        FixFrame reply = answer(request);
        String query = require(request, 6568);
        int start = query.indexOf("c:");
        int end = query.indexOf('|', start + 2);
        Instrument fund = null;
        if (query.startsWith("v:6|") && start >= 0 && end > start) {
            int conid = Integer.parseInt(query.substring(start + 2, end));
            reply.add(6571, conid);
            fund = m_marketData.get(conid);
        }
        if (fund == null) {
            m_session.send(reply.add(58, "Unknown fund in " + query));
            return;
        }
        List<Instrument> etfs = new ArrayList<Instrument>();
        List<Instrument> funds = new ArrayList<Instrument>();
        for (Instrument other : m_marketData.find(null, null, null, fund.getCurrency())) {
            if (other.getConid() == fund.getConid()) {
                continue;
            }
            if ("STK".equals(other.getSecType()) && other.getDescription().contains(" ETF")) {
                etfs.add(other);
            } else if ("FUND".equals(other.getSecType())) {
                funds.add(other);
            }
        }
        reply.add(44, fund.getLast()).add(6572, fund.getConid());
        for (Instrument etf : etfs) {
            reply.add(6572, etf.getConid());
        }
        reply.add(6573, fund.getConid());
        for (Instrument other : funds) {
            reply.add(6573, other.getConid());
        }
        m_session.send(reply.add(6574, comparedWith(etfs, "exchange traded funds")).add(6575, comparedWith(funds, "funds")));
    }

    private static String comparedWith(List<Instrument> funds, String kind) {
        if (funds.isEmpty()) {
            return "No other " + kind + " to compare with";
        }
        StringBuilder text = new StringBuilder("Compared with " + kind + ":");
        for (Instrument fund : funds) {
            text.append(' ').append(fund.getSymbol());
        }
        return text.toString();
    }

    /** The news sources, each with whether the session's account subscribed to it. */
    private void newsSources(FixFrame request) {
        List<NewsData.Source> sources = m_session.getNews().sources();
        FixFrame reply = answer(request).add(6580, sources.size());
        for (NewsData.Source source : sources) {
            reply.add(6581, source.m_code).add(6582, source.m_newsCode).add(6583, source.m_name)
                    .add(6584, source.m_capabilities).add(6585, source.m_paid ? 1 : 0)
                    .add(6586, source.isSubscribed(m_session.getAccount()) ? 1 : 0);
        }
        m_session.send(reply);
    }

    /**
     * A fundamentals report of a stock (6008), of the type whose code is in 6590: the ownership
     * report (8) lists the holders of the holders file, each with its share of all listed
     * holdings, and the shares of insiders and institutions; other reports are not offered.
     */
    private void fundamentals(FixFrame request) {
        FixFrame reply = answer(request);
        Instrument stock = m_marketData.get(request.getInt(6008, 0));
        if (stock == null || request.getInt(6590, 0) != 8) {
            m_session.send(reply.add(58, stock == null ? "Unknown contract" : "No such report"));
            return;
        }
        List<Holders.Holding> holdings;
        try {
            holdings = new Holders(m_session.getSettings().getHoldersFile()).of(stock.getConid());
        } catch (java.io.IOException e) {
            m_session.send(reply.add(58, "Ownership data cannot be read: " + e.getMessage()));
            return;
        }
        if (holdings.isEmpty()) {
            m_session.send(reply.add(58, "No ownership data for " + stock.getSymbol()));
            return;
        }
        long total = 0;
        long insiders = 0;
        for (Holders.Holding holding : holdings) {
            total += holding.m_shares;
            insiders += "Insider".equals(holding.m_kind) ? holding.m_shares : 0;
        }
        reply.add(6591, "Ownership of " + stock.getDescription());
        reply.add(6591, String.format("Institutions %.2f%%, insiders %.2f%%", 100.0 * (total - insiders) / total,
                100.0 * insiders / total));
        reply.add(6592, holdings.size());
        for (Holders.Holding holding : holdings) {
            reply.add(6593, holding.m_name).add(6594, holding.m_kind).add(6595, holding.m_shares);
            reply.add(6591, String.format("%s (%s): %d shares, %.2f%%", holding.m_name, holding.m_kind,
                    holding.m_shares, 100.0 * holding.m_shares / total));
        }
        m_session.send(reply);
    }

    /** The topics of the news source whose news code is the request's symbol, as contracts. */
    private void newsTopics(FixFrame request) {
        List<NewsData.Topic> topics = m_session.getNews().topics(request.get(55));
        if (topics.isEmpty()) {
            m_session.send(new FixFrame("d").add(320, request.get(320)).add(6556, request.get(6556)).add(393, 0)
                    .add(58, "No news topic found"));
            return;
        }
        for (NewsData.Topic topic : topics) {
            m_session.send(new FixFrame("d").add(320, request.get(320)).add(6556, request.get(6556))
                    .add(393, topics.size()).add(55, topic.m_code).add(167, "NEWS").add(207, topic.m_newsCode)
                    .add(6008, topic.m_conid).add(6035, topic.m_code).add(107, topic.m_description));
        }
    }

    private void scannerParameters(FixFrame request) {
        StringBuilder xml = new StringBuilder("<ScanParameterResponse><InstrumentList>");
        for (String type : m_marketData.secTypes()) {
            xml.append("<Instrument><type>").append(type).append("</type></Instrument>");
        }
        xml.append("</InstrumentList><ScanTypeList>");
        for (String code : MarketData.SCAN_CODES) {
            xml.append("<ScanType><scanCode>").append(code).append("</scanCode></ScanType>");
        }
        xml.append("</ScanTypeList>").append(ScanFilter.filterListXml(m_marketData.secTypes()))
                .append(BacktestingConfig.configXml(m_session.getSettings().getBacktestingFile()))
                .append(BacktestingConfig.defaultsXml(m_session.getSettings().getStrategiesFile())).append("</ScanParameterResponse>");
        m_session.send(new FixFrame(request.getType()).add(6040, 10002).add(6556, request.get(6556))
                .add(95, xml.length()).add(96, xml));
    }

    private void sendScan(FixFrame request) {
        List<Instrument> rows = ScanFilter.apply(m_marketData.scan(require(request, 6730), request.get(167), Integer.MAX_VALUE),
                request.get(6733), request.getInt(6731, 10));
        StringBuilder xml = new StringBuilder("<ScanResponse><scanKey>").append(request.get(6556))
                .append("</scanKey><scanCode>").append(request.get(6730)).append("</scanCode><Results>");
        int rank = 0;
        for (Instrument instrument : rows) {
            xml.append(String.format(Locale.ROOT, "<Row rank=\"%d\" conid=\"%d\" symbol=\"%s\" secType=\"%s\" exchange=\"%s\""
                    + " currency=\"%s\" last=\"%s\" close=\"%s\" change=\"%.2f\" volume=\"%d\"/>", rank++,
                    instrument.getConid(), instrument.getSymbol(), instrument.getSecType(), instrument.getExchange(),
                    instrument.getCurrency(), instrument.getLast(), instrument.getClose(), MarketData.change(instrument),
                    instrument.getVolume()));
        }
        xml.append("</Results></ScanResponse>");
        m_session.send(new FixFrame(request.getType()).add(6040, 10005).add(6556, request.get(6556))
                .add(95, xml.length()).add(96, xml));
    }

    /** A scan of the backtesting tool is answered once, see BacktestScan; false for other scans. */
    private boolean backtestingScan(FixFrame request) {
        java.io.File config = m_session.getSettings().getBacktestingFile();
        String xml;
        if (BacktestScan.isBacktest(request, config)) {
            xml = BacktestScan.backtestXml(m_marketData, config, request.get(6556), require(request, 6730), request.get(6733));
        } else if (BacktestScan.isInvestments(request, config)) {
            String scanCode = require(request, 6730);
            xml = BacktestScan.investmentsXml(request.get(6556), scanCode, ScanFilter.apply(
                    m_marketData.scan(scanCode, request.get(167), Integer.MAX_VALUE), request.get(6733), request.getInt(6731, 10)));
        } else {
            return false;
        }
        m_session.send(new FixFrame(request.getType()).add(6040, 10005).add(6556, request.get(6556))
                .add(95, xml.length()).add(96, xml));
        return true;
    }

    /** A histogram request is answered once, as a scan result of the histogram's XML. */
    private void sendHistogram(FixFrame request) {
        String scanCode = require(request, 6730);
        String xml = ScanHistogram.xml(request.get(6556), scanCode, ScanFilter.apply(
                m_marketData.scan(scanCode, request.get(167), Integer.MAX_VALUE), request.get(6733), Integer.MAX_VALUE));
        m_session.send(new FixFrame(request.getType()).add(6040, 10005).add(6556, request.get(6556))
                .add(95, xml.length()).add(96, xml));
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xFF));
        }
        return text.toString();
    }

    private static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
