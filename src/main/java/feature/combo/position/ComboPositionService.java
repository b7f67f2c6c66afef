package feature.combo.position;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.login.UserDirUsage;

import jcolumn.portfolio.PositionView;

import jfix.ContractSpec;

import talrenex.ContractTrades;
import talrenex.PositionCalculator;

/**
 * The positions that the accounts hold in combo contracts, taken from the accounts' positions
 * and kept per account until they are reloaded, and the file that each account's combo transfers
 * are stored in.
 */
public class ComboPositionService {
    private static final String TRANSFER_FILE_PREFIX = "combo_transfers_";

    private final AppContext m_context;
    private final Map<AccountSpec, Map<Integer, ComboPosition>> m_positions =
            new ConcurrentHashMap<AccountSpec, Map<Integer, ComboPosition>>();
    private int m_generation;

    public ComboPositionService(AppContext context) {
        m_context = context;
    }

    /** The file, in the user's settings directory, that holds the combo transfers of the account. */
    public String getFilePath(String account) {
        String dir = m_context.getConfig().getDirectory(UserDirUsage.SETTINGS);
        return new File(dir, TRANSFER_FILE_PREFIX + account + ".txt").getPath();
    }

    /**
     * The account's position in the combo of the spec, or null when the account holds none. Both
     * views read the same positions: the ones the server last sent for the account.
     */
    public ComboPosition findPosition(AccountSpec account, PositionView view, ContractSpec spec) {
        return spec == null ? null : findPosition(account, view, spec.getConid());
    }

    /** As {@link #findPosition(AccountSpec, PositionView, ContractSpec)} for the combo's contract id. */
    public ComboPosition findPosition(AccountSpec account, PositionView view, int conid) {
        return account == null ? null : positionsOf(account).get(Integer.valueOf(conid));
    }

    /** The account's positions in combo contracts. */
    public Collection<ComboPosition> positionsFor(AccountSpec account) {
        return account == null ? Collections.<ComboPosition>emptyList() : positionsOf(account).values();
    }

    /** The account's positions by combo contract id, taken once and kept until a reload. */
    private Map<Integer, ComboPosition> positionsOf(AccountSpec account) {
        Map<Integer, ComboPosition> positions = m_positions.get(account);
        if (positions == null) {
            int generation;
            synchronized (this) {
                generation = m_generation;
            }
            positions = load(account);
            synchronized (this) {
                if (generation == m_generation) {
                    m_positions.put(account, positions);
                }
            }
        }
        return positions;
    }

    /** Forgets the combo positions, so that each account's are taken again on the next lookup. */
    public synchronized void reloadPositions() {
        m_generation++;
        m_positions.clear();
    }

    private Map<Integer, ComboPosition> load(AccountSpec account) {
        PositionCalculator calculator = m_context.getAccountModel().forSpec(account);
        Map<Integer, ComboPosition> positions = new HashMap<Integer, ComboPosition>();
        for (Integer conid : calculator.getConids()) {
            MarketDataContract combo = m_context.getContracts().find(conid.intValue());
            ContractTrades trades = calculator.getContractTrades(conid.intValue());
            if (!MarketDataContract.isCombo(combo) || trades == null) {
                continue;
            }
            double quantity = trades.quantity(ComboPositionAggregation.BACKOUT);
            if (quantity == Double.MAX_VALUE) {
                continue;
            }
            List<Integer> legs = new ArrayList<Integer>();
            for (MarketDataContract leg : combo.getLegContracts()) {
                legs.add(Integer.valueOf(leg.getConid()));
            }
            positions.put(conid, new ComboPosition(combo, combo.description(), quantity, new ComboLegs(legs)));
        }
        return Collections.unmodifiableMap(positions);
    }
}
