/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): a
 * combo that a request names by its legs.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A combo of a request: 555 legs, each with its contract id (602), side (624, 1 buy, 2 sell) and
 * ratio (623). Its prices are made of the legs' quotes: buying the combo buys the bought legs at
 * their ask and sells the sold legs at their bid.
 */
final class Combo {
    final List<Instrument> m_legs = new ArrayList<Instrument>();
    final List<Boolean> m_buys = new ArrayList<Boolean>();
    final List<Integer> m_ratios = new ArrayList<Integer>();

    /** The ids of the combos named so far, by their legs; the first one is above every data file id. */
    private static final Map<String, Integer> IDS = new ConcurrentHashMap<String, Integer>();
    private static final int FIRST_ID = 900001;

    /** The id of the combo's legs, the same for the same legs in the same order. */
    static int idOf(Combo combo) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < combo.m_legs.size(); i++) {
            key.append(combo.m_legs.get(i).getConid()).append(combo.m_buys.get(i) ? '+' : '-').append(combo.m_ratios.get(i)).append(';');
        }
        synchronized (IDS) {
            return IDS.computeIfAbsent(key.toString(), k -> FIRST_ID + IDS.size());
        }
    }

    /** True when the request names a combo by its legs. */
    static boolean isCombo(FixFrame request) {
        return request.get(555) != null;
    }

    /** The combo of the request; an unknown leg or a leg count that the groups don't match is refused. */
    static Combo of(FixFrame request, MarketData marketData) {
        List<String> conids = request.getAll(602);
        List<String> sides = request.getAll(624);
        List<String> ratios = request.getAll(623);
        int count = request.getInt(555, 0);
        if (count < 1 || conids.size() != count || sides.size() != count || ratios.size() != count) {
            throw new IllegalArgumentException("Combo legs incomplete");
        }
        Combo combo = new Combo();
        for (int i = 0; i < count; i++) {
            Instrument leg = marketData.get(Integer.parseInt(conids.get(i).trim()));
            int ratio = Integer.parseInt(ratios.get(i).trim());
            if (leg == null || ratio <= 0) {
                throw new IllegalArgumentException("Unknown combo leg " + conids.get(i));
            }
            combo.m_legs.add(leg);
            combo.m_buys.add(!"2".equals(sides.get(i).trim()));
            combo.m_ratios.add(ratio);
        }
        return combo;
    }

    /** What buying one combo costs: bought legs at their ask, sold ones at their bid. */
    double ask() {
        return price(true);
    }

    /** What selling one combo brings: bought legs at their bid, sold ones at their ask. */
    double bid() {
        return price(false);
    }

    double last() {
        double sum = 0;
        for (int i = 0; i < m_legs.size(); i++) {
            sum += (m_buys.get(i) ? 1 : -1) * m_ratios.get(i) * m_legs.get(i).getLast();
        }
        return MarketData.round(sum);
    }

    private double price(boolean buying) {
        double sum = 0;
        for (int i = 0; i < m_legs.size(); i++) {
            Instrument leg = m_legs.get(i);
            boolean buyLeg = m_buys.get(i) == buying;
            sum += (m_buys.get(i) ? 1 : -1) * m_ratios.get(i) * (buyLeg ? leg.getAsk() : leg.getBid());
        }
        return MarketData.round(sum);
    }

    /** The description of the legs, such as "+1 AAPL ... / -1 AAPL ...". */
    String describe() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < m_legs.size(); i++) {
            text.append(i == 0 ? "" : " / ").append(m_buys.get(i) ? "+" : "-").append(m_ratios.get(i)).append(' ')
                    .append(m_legs.get(i).getDescription());
        }
        return text.toString();
    }
}
