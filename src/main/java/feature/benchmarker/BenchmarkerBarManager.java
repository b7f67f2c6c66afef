/*
 * Keeps one bar bound that several tables share while drawing bars through a single
 * BenchmarkerBarRenderer. Each table reports its bar height through updateBarBounds, which records
 * it under the table's hash code and takes the smallest recorded height as the bound. When that
 * bound changes, the registered BenchmarkerUiListener objects receive a BAR_BOUNDS event. destroy
 * drops the listeners and clears the renderer's painting table.
 */
package feature.benchmarker;

import feature.benchmarker.columns.BenchmarkerBarRenderer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JTable;

import jutils.ErrorLog;

import obtator.trader.common.Destroyable;

public class BenchmarkerBarManager
implements Destroyable {
    private final BenchmarkerBarRenderer barRenderer;
    private final Set<BenchmarkerUiListener> listeners;
    /**
     * Holds the last positive height reported by each table, keyed by JTable.hashCode(). A later
     * report from the same table replaces its entry.
     */
    private final Map<Integer, Integer> barHeights;
    /**
     * Holds Integer.MAX_VALUE until a valid bound is first computed.
     */
    private int barBounds;

    public BenchmarkerBarRenderer getBarRenderer() {
        return this.barRenderer;
    }

    public int getBarBounds() {
        return this.barBounds;
    }

    public BenchmarkerBarManager() {
        // The copy-on-write set lets listeners be added or removed during a dispatch without
        // disturbing the loop in progress.
        this.listeners = new CopyOnWriteArraySet<BenchmarkerUiListener>();
        this.barHeights = new HashMap<Integer, Integer>();
        this.barBounds = Integer.MAX_VALUE;
        this.barRenderer = new BenchmarkerBarRenderer(this);
    }

    /**
     * With the flag clear, a height of zero or less is ignored. Example: tables reporting 40 and
     * then 25 give a bound of 25. If the first table later reports 10, the map holds 10 and 25, so
     * the bound becomes 10 and BAR_BOUNDS fires. Reporting 10 again fires nothing.
     */
    public void updateBarBounds(JTable jTable, int row, int column, int barHeight, int width) {
        boolean bypass = BenchmarkerConfig.flag;
        int bound = barHeight;
        if (!bypass) {
            if (bound <= 0) {
                return;
            }
            this.barHeights.put(jTable.hashCode(), barHeight);
            bound = Integer.MAX_VALUE;
        }
        // The shared bound is the smallest value reported by any table.
        for (int height : this.barHeights.values()) {
            if (height < bound) {
                bound = height;
            }
        }
        // When ErrorLog.isValid rejects the bound, the old bound is kept and no event fires.
        if (!ErrorLog.isValid(bound)) {
            return;
        }
        if (this.barBounds != bound) {
            this.barBounds = bound;
            this.fireEvent(BenchmarkerUiModelEvent.Type.BAR_BOUNDS);
        }
    }

    public void addListener(BenchmarkerUiListener benchmarkerUiListener) {
        this.listeners.add(benchmarkerUiListener);
    }

    public void removeListener(BenchmarkerUiListener benchmarkerUiListener) {
        this.listeners.remove(benchmarkerUiListener);
    }

    public void fireEvent(BenchmarkerUiModelEvent.Type type) {
        this.dispatchEvent(new BenchmarkerUiEvent(this, type));
    }

    private void dispatchEvent(BenchmarkerUiEvent benchmarkerUiEvent) {
        boolean bypass = BenchmarkerConfig.flag;
        // With the flag clear, every listener is called. With the flag set, the loop returns after
        // the first listener.
        for (BenchmarkerUiListener benchmarkerUiListener : this.listeners) {
            benchmarkerUiListener.onUiEvent(benchmarkerUiEvent);
            if (bypass) return;
            if (!bypass) continue;
            break;
        }
    }

    @Override
    public void destroy() {
        this.listeners.clear();
        this.barRenderer.paintingTable(null);
    }
}
