package com.ib.chart.spreadanalyzer.gui;

import java.util.Comparator;

import org.jfree.chart.block.Block;

/**
 * Orders the blocks of a legend row by their left edge, the leftmost first; blocks with the same
 * left edge are ordered by the given comparator, or kept as equal without one.
 */
class BlockLeftEdgeComparator implements Comparator<Block> {
    private final Comparator<? super Block> m_ties;

    BlockLeftEdgeComparator(Comparator<? super Block> ties) {
        m_ties = ties;
    }

    @Override
    public int compare(Block a, Block b) {
        int result = Double.compare(a.getBounds().getMinX(), b.getBounds().getMinX());
        return result != 0 || m_ties == null ? result : m_ties.compare(a, b);
    }
}
