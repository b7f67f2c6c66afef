/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * answer to the spread scanner's scan request, computed from the option prices of the data files.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Answers spread scans (6040=153, 6587 request type 0): the vertical spreads of the underlying
 * (6008) at the expiry (200) whose strikes lie within 6588 and 6589 (either may be left out), at
 * the underlying's price 44. For each pair of strikes it prices the bull and bear call spreads and
 * the bull and bear put spreads from the mid prices of their options, and values them as the
 * probability lab's strategies are valued (StrategyFinder): under the market's density, the one
 * that the option prices imply, and under the user's, that density moved to the forecast price
 * 6570. The probability basis 6569 (MARKET, else the user's forecast) gives the density by which
 * the spreads are ranked, best expected gain per amount at risk first, and their Sharpe ratio.
 * <p>
 * The answer has 6567 0 and the group 6576 of 6577 the strategy, 202 the low and the high strike,
 * 6008 and 6572 (1 buys, -1 sells) of the two legs, and 6579 the outcome: in base64, the
 * big-endian doubles largest gain, largest loss, the user's probabilities of the largest gain, of
 * the largest loss, of any gain and of any loss, the user's fair price, the market's four
 * probabilities, the price, the delta, then an int count of break-even prices, those prices and
 * the Sharpe ratio. Amounts are per share; a credit is a negative price. It has 6567 1 and 58 when
 * there is nothing to scan.
 */
final class SpreadScan {

    private static final int GRID = 41;

    private SpreadScan() {
    }

    static FixFrame answer(MarketData data, FixFrame request, FixFrame reply) {
        int underlying = request.getInt(6008, 0);
        String expiry = request.get(200);
        double price = request.getDouble(44, 0);
        double[][] market = data.distribution(underlying, expiry, GRID);
        if (!"0".equals(request.get(6587)) || market == null || price <= 0) {
            return reply.add(6567, 1).add(58, "No spreads to scan for " + underlying + " at " + expiry);
        }
        double[][] user = {new double[GRID], market[1]};
        double move = request.getDouble(6570, price) / price;
        for (int i = 0; i < GRID; i++) {
            user[0][i] = market[0][i] * move;
        }
        double[][] basis = "MARKET".equals(request.get(6569)) ? market : user;
        Map<Double, Instrument[]> byStrike = new TreeMap<Double, Instrument[]>();
        for (Instrument option : data.optionChain(underlying, expiry, null)) {
            double strike = option.getStrike();
            if (strike >= request.getDouble(6588, 0) && strike <= request.getDouble(6589, Double.MAX_VALUE)) {
                byStrike.computeIfAbsent(strike, k -> new Instrument[2])[option.getRight().startsWith("C") ? 0 : 1] = option;
            }
        }
        List<Instrument[]> strikes = new ArrayList<Instrument[]>(byStrike.values());
        List<Row> rows = new ArrayList<Row>();
        for (int i = 0; i < strikes.size(); i++) {
            for (int j = i + 1; j < strikes.size(); j++) {
                for (int right = 0; right < 2; right++) {
                    Instrument low = strikes.get(i)[right];
                    Instrument high = strikes.get(j)[right];
                    if (low != null && high != null) {
                        String kind = right == 0 ? "Call" : "Put";
                        rows.add(new Row((right == 0 ? "Bull" : "Bear") + kind + "Spread", low, high, right == 0 ? 1 : -1, price, market, user, basis));
                        rows.add(new Row((right == 0 ? "Bear" : "Bull") + kind + "Spread", low, high, right == 0 ? -1 : 1, price, market, user, basis));
                    }
                }
            }
        }
        if (rows.isEmpty()) {
            return reply.add(6567, 1).add(58, "No spreads to scan for " + underlying + " at " + expiry);
        }
        rows.sort((a, b) -> Double.compare(b.m_rank, a.m_rank));
        reply.add(6567, 0).add(6576, rows.size());
        for (Row row : rows) {
            reply.add(6577, row.m_strategy).add(202, row.m_low.getStrike()).add(202, row.m_high.getStrike())
                    .add(6008, row.m_low.getConid()).add(6572, row.m_ratio).add(6008, row.m_high.getConid())
                    .add(6572, -row.m_ratio).add(6579, row.m_outcome);
        }
        return reply.add(58, String.format(Locale.ROOT, "%d spreads", rows.size()));
    }

    /**
     * A scanned spread: it holds the low strike's option by the ratio and the high strike's against
     * it; its rank is its expected gain per amount at risk under the basis.
     */
    private static final class Row {
        final String m_strategy;
        final Instrument m_low;
        final Instrument m_high;
        final int m_ratio;
        final double m_rank;
        final String m_outcome;

        Row(String strategy, Instrument low, Instrument high, int ratio, double spot, double[][] market, double[][] user,
                double[][] basis) {
            m_strategy = strategy;
            m_low = low;
            m_high = high;
            m_ratio = ratio;
            boolean call = low.getRight().startsWith("C");
            double price = ratio * (mid(low) - mid(high));
            double atLow = payoff(call, low, high, ratio, low.getStrike());
            double atHigh = payoff(call, low, high, ratio, high.getStrike());
            double maxGain = Math.max(atLow, atHigh) - price;
            double maxLoss = price - Math.min(atLow, atHigh);
            double expected = value(call, low, high, ratio, basis[0], basis[1]) - price;
            double variance = 0;
            for (int i = 0; i < GRID; i++) {
                double profit = payoff(call, low, high, ratio, basis[0][i]) - price;
                variance += basis[1][i] * (profit - expected) * (profit - expected);
            }
            double[] custom = probabilities(call, low, high, ratio, price, maxGain, maxLoss, user);
            double[] implied = probabilities(call, low, high, ratio, price, maxGain, maxLoss, market);
            double[][] up = moved(market, 1.01);
            double[][] down = moved(market, 0.99);
            double delta = (value(call, low, high, ratio, up[0], up[1]) - value(call, low, high, ratio, down[0], down[1]))
                    / (0.02 * spot);
            double breakEven = low.getStrike() + (high.getStrike() - low.getStrike()) * (price - atLow) / (atHigh - atLow);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream out = new DataOutputStream(bytes)) {
                for (double value : new double[] {maxGain, maxLoss, custom[0], custom[1], custom[2], custom[3],
                        value(call, low, high, ratio, user[0], user[1]), implied[0], implied[1], implied[2], implied[3],
                        price, delta}) {
                    out.writeDouble(value);
                }
                out.writeInt(1);
                out.writeDouble(breakEven);
                out.writeDouble(variance > 0 ? expected / Math.sqrt(variance) : 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            m_rank = expected / Math.max(maxLoss, 0.01);
            m_outcome = Base64.getEncoder().encodeToString(bytes.toByteArray());
        }
    }

    /** What the legs pay at expiry when the underlying ends at the price. */
    private static double payoff(boolean call, Instrument low, Instrument high, int ratio, double at) {
        return ratio * (Math.max(0, call ? at - low.getStrike() : low.getStrike() - at)
                - Math.max(0, call ? at - high.getStrike() : high.getStrike() - at));
    }

    /** What the legs pay at expiry, on average over the density; see StrategyFinder.value. */
    private static double value(boolean call, Instrument low, Instrument high, int ratio, double[] prices, double[] probabilities) {
        return ratio * (StrategyFinder.value(call, low.getStrike(), prices, probabilities)
                - StrategyFinder.value(call, high.getStrike(), prices, probabilities));
    }

    /** The probabilities of the largest gain, the largest loss, any gain and any loss. */
    private static double[] probabilities(boolean call, Instrument low, Instrument high, int ratio, double price,
            double maxGain, double maxLoss, double[][] density) {
        double[] found = new double[4];
        for (int i = 0; i < GRID; i++) {
            double profit = payoff(call, low, high, ratio, density[0][i]) - price;
            found[0] += profit >= maxGain - 1e-9 ? density[1][i] : 0;
            found[1] += profit <= -maxLoss + 1e-9 ? density[1][i] : 0;
            found[2] += profit > 0 ? density[1][i] : 0;
            found[3] += profit < 0 ? density[1][i] : 0;
        }
        return found;
    }

    private static double[][] moved(double[][] density, double factor) {
        double[] prices = new double[GRID];
        for (int i = 0; i < GRID; i++) {
            prices[i] = density[0][i] * factor;
        }
        return new double[][] {prices, density[1]};
    }

    private static double mid(Instrument option) {
        return (option.getBid() + option.getAsk()) / 2;
    }
}
