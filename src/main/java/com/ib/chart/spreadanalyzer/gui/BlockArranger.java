package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.geom.GeomUtil;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.block.Block;

class BlockArranger {
    public double getGap() {
        return gap;
    }

    public void setGap(double gap) {
        this.gap = gap;
    }
    /**
     * Blocks are kept sorted by the BlockLeftEdgeComparator. arrangeBlocks takes them from
     * the end of this order.
     */
    private jutils.collection.SortedList<Block> blocks = new jutils.collection.SortedList<>(new BlockLeftEdgeComparator(null));
    /**
     * These bounds only grow across addBlock calls and are never reset, so minX stays the smallest
     * x ever added.
     */
    private double minX = Double.POSITIVE_INFINITY;
    private double maxX = Double.NEGATIVE_INFINITY;
    private double gap = 0.0d;

    public BlockArranger(double gap_) {
        gap = gap_;
    }

    public void addBlock(Block block) {
        blocks.add(block);
        Rectangle2D bounds = block.getBounds();
        minX = Math.min(bounds.getMinX(), minX);
        maxX = Math.max(bounds.getMaxX(), maxX);
    }

    /**
     * Lays the blocks out one after another from the smallest x, keeping the gap
     * each block had to the previously placed one.
     */
    public void arrangeBlocks() {
        double currentX = minX;
        // The first block placed has no gap before it. Each later gap is measured on original
        // bounds, as the previous block's minX minus this block's maxX, e.g. 100 - 90 = 10.
        double gap_ = 0.0d;
        Rectangle2D prevBounds = null;
        List<Block> processed = new ArrayList<>();
        while (!blocks.isEmpty()) {
            Block block = blocks.remove(blocks.size() - 1);
            Rectangle2D bounds = block.getBounds();
            if (prevBounds != null) {
                gap_ = prevBounds.getMinX() - bounds.getMaxX();
                currentX += gap_;
            }
            Rectangle2D normalizedBounds = GeomUtil.copyOf(bounds);
            block.setBounds(GeomUtil.withLocation(normalizedBounds, currentX, normalizedBounds.getY()));
            processed.add(block);
            prevBounds = bounds;
            currentX += prevBounds.getWidth();
        }
        // Every block is put back, so a later call sees the same set.
        while (!processed.isEmpty()) {
            Block block = processed.remove(processed.size() - 1);
            blocks.add(block);
        }
    }
}
