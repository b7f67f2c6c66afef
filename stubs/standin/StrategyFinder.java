package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers strategy queries (6040=151, the query in 6568): "4 conid expiry legs realtime snapshot
 * step count start p1 .. pn", optionally followed by " @ text", gives the density that the user
 * expects for the underlying at the expiry, on a grid of count prices from start by step. Each
 * option of the expiry is valued under that density and under the market's (the density that the
 * option prices imply); the strategy buys the options that the user values higher and sells those
 * valued lower, largest difference first, up to the number of legs asked for. A difference counts
 * when it is above 1% of the option's value and 0.01. The answer has 6567 0 and the group 6571 of
 * 6008, 167 and 6572 ratio, or 6567 1 and 58 when no option differs enough.
 */
final class StrategyFinder {

    private StrategyFinder() {
    }

    static FixFrame find(MarketData data, String query, FixFrame reply) {
        String[] tokens = query.split(" @ ", 2)[0].trim().split("\\s+");
        int underlying = Integer.parseInt(tokens[1]);
        String expiry = tokens[2];
        int legs = Integer.parseInt(tokens[3]);
        double step = Double.parseDouble(tokens[6]);
        int count = Integer.parseInt(tokens[7]);
        double start = Double.parseDouble(tokens[8]);
        double[] prices = new double[count];
        double[] user = new double[count];
        for (int i = 0; i < count; i++) {
            prices[i] = start + i * step;
            user[i] = Double.parseDouble(tokens[9 + i]);
        }
        double[][] market = data.distribution(underlying, expiry, 41);
        if (market == null) {
            return reply.add(6567, 1).add(58, "No distribution for the expiry");
        }
        List<double[]> found = new ArrayList<double[]>();
        for (Instrument option : data.optionChain(underlying, expiry, null)) {
            boolean call = option.getRight().startsWith("C");
            double userValue = value(call, option.getStrike(), prices, user);
            double marketValue = value(call, option.getStrike(), market[0], market[1]);
            double difference = userValue - marketValue;
            if (Math.abs(difference) > Math.max(0.01, marketValue * 0.01)) {
                found.add(new double[] {option.getConid(), difference});
            }
        }
        if (found.isEmpty()) {
            return reply.add(6567, 1).add(58, "No strategy gains under the distribution");
        }
        found.sort((a, b) -> Double.compare(Math.abs(b[1]), Math.abs(a[1])));
        int n = Math.min(legs, found.size());
        reply.add(6567, 0).add(6571, n);
        for (int i = 0; i < n; i++) {
            Instrument option = data.get((int) found.get(i)[0]);
            reply.add(6008, option.getConid()).add(167, option.getSecType()).add(6572, found.get(i)[1] > 0 ? 1 : -1);
        }
        return reply.add(58, String.format(Locale.ROOT, "%d legs", n));
    }

    /** What the option pays at expiry, on average over the density of the prices. */
    static double value(boolean call, double strike, double[] prices, double[] probabilities) {
        double value = 0;
        for (int i = 0; i < prices.length; i++) {
            value += probabilities[i] * Math.max(0, call ? prices[i] - strike : strike - prices[i]);
        }
        return value;
    }
}
