package pelbetec.privatehk;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;

import jclient.AppContext;
import jclient.CancelRequest;
import jclient.CancelSource$CancelTag;
import jclient.MarketDataContract;
import jclient.Quote;

import elrelin.SecDef;

import jfix.ContractRef;

import obtator.jutils.LogWriter;

import talrenex.TradeEdit;
import talrenex.TradeKey;

import trader.order.OrderSource;

/**
 * What the private hotkeys change in a session without the server: the permission messages that
 * were applied, the positions that are tracked, the edits of trades, and the console that the
 * simulated messages go to. There is the main session and a secondary one.
 */
final class SimulationSession
{
    private static final SimulationSession MAIN = new SimulationSession();
    private static final SimulationSession SECONDARY = new SimulationSession();

    private final Services services = new Services();
    private volatile LogWriter console = LogWriter.DEFAULT;

    static SimulationSession main() {
        return MAIN;
    }

    static SimulationSession secondary() {
        return SECONDARY;
    }

    Services services() {
        return services;
    }

    /** Where the session's messages are written: the program output until a log is set. */
    LogWriter console() {
        return console;
    }

    void setConsole(LogWriter log) {
        console = log == null ? LogWriter.DEFAULT : log;
    }

    /** The stores of the session. */
    static final class Services
    {
        private final TrackedPositions positions = new TrackedPositions();
        private final TradeEdits trades = new TradeEdits();
        private final PermissionStore marketData = new PermissionStore();
        private final PermissionStore studies = new PermissionStore();
        private final OrderResubmitter processor = new OrderResubmitter();
        private final ContractLookup lookup = new ContractLookup();

        TrackedPositions positions() {
            return positions;
        }

        TradeEdits trades() {
            return trades;
        }

        PermissionStore marketDataPermissions() {
            return marketData;
        }

        PermissionStore studyPermissions() {
            return studies;
        }

        OrderResubmitter processor() {
            return processor;
        }

        /** Finds the session's contract of a security definition. */
        ContractLookup getLookup() {
            return lookup;
        }
    }

    /** The contracts of the session, by their security definitions. */
    static final class ContractLookup
    {
        /** The known contract of the definition, or a new one that the session keeps from now on. */
        MarketDataContract lookup(SecDef def) {
            return AppContext.getInstance().getContracts().resolve(def);
        }
    }

    /** Places orders again as coming from a source, with the session's orders. */
    static final class OrderResubmitter
    {
        /**
         * The order is placed like the orders that a tool makes: one of another source, or one
         * that was cancelled before it went out, is left out.
         */
        void submit(Quote quote, OrderSource source) {
            AppContext.getInstance().getOrders().submit(Collections.singletonList(quote), source,
                    new CancelRequest(null, CancelSource$CancelTag.INW));
        }
    }

    /** The contracts whose positions are tracked, by contract id. */
    static final class TrackedPositions
    {
        private final Set<Integer> conids = ConcurrentHashMap.newKeySet();

        void setTracked(MarketDataContract contract, boolean tracked) {
            if (tracked) {
                conids.add(contract.conid());
            } else {
                conids.remove(contract.conid());
            }
        }

        int size() {
            return conids.size();
        }
    }

    /** The edits of each trade; the list of a trade that has none yet is made when asked for. */
    static final class TradeEdits
    {
        private final Map<TradeKey, ArrayList<TradeEdit>> edits = new ConcurrentHashMap<TradeKey, ArrayList<TradeEdit>>()
        {
            @Override
            public ArrayList<TradeEdit> get(Object key) {
                return computeIfAbsent((TradeKey) key, k -> new ArrayList<TradeEdit>());
            }
        };

        Map<TradeKey, ArrayList<TradeEdit>> tradeEdits() {
            return edits;
        }
    }

    /** The last permission message applied for each contract id (tag 6008; empty for none). */
    static final class PermissionStore
    {
        private final Map<String, ContractRef> messages = new ConcurrentHashMap<String, ContractRef>();

        void update(ContractRef ref) {
            String conid = ref.getConid();
            messages.put(conid == null ? "" : conid, ref);
        }
    }
}
