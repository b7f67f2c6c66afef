/*
 * Lays out the blocks of a JFreeChart BlockContainer in rows that wrap when a block no longer fits
 * the width, filling either from the left or from the right. arrange asks each block for its size,
 * then either opens a new row through newRow or raises the current row's height. It places the
 * block with placeBlock, which sets its bounds and moves the horizontal cursor kept in
 * remainingWidth. offsetY and totalHeight grow row by row, and the returned size is the constraint
 * width by the summed row heights.
 */
package com.ib.chart.spreadanalyzer.gui;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.block.Arrangement;
import org.jfree.chart.block.Block;
import org.jfree.chart.block.BlockContainer;
import org.jfree.chart.block.RectangleConstraint;
import org.jfree.ui.Size2D;

public class FlowArrangement implements Arrangement {

    private boolean leftToRight;
    private final boolean expandLast;
    double availableWidth;
    /**
     * A cursor, not a width: left-to-right it is the x already used, starting at 0; right-to-left
     * it is the free right edge, starting at availableWidth. getRemainingWidth turns it into the
     * free width in both modes.
     */
    double remainingWidth;
    double totalHeight = 0.0;
    double offsetY;

    private static final double spacing = 2.0;

    public FlowArrangement(boolean leftToRight) {
        this(leftToRight, true);
    }

    public FlowArrangement(boolean leftToRight, boolean expandLast) {
        this.leftToRight = leftToRight;
        this.expandLast = expandLast;
    }

    private void advance(double placedNodeWidth) {
        shrink(placedNodeWidth);
        shrink(spacing);
    }

    /**
     * Example with availableWidth 100 and a 30-wide block: left-to-right the cursor goes from 0 to
     * 32 after spacing, right-to-left from 100 to 68; the free width is 68 either way.
     */
    private void shrink(double width) {
        if (this.leftToRight) {
            this.remainingWidth += width;
        } else {
            this.remainingWidth -= width;
        }
    }

    private double getRemainingWidth() {
        if (this.leftToRight) {
            return (availableWidth - remainingWidth);
        } else {
            return remainingWidth;
        }
    }

    private void resetWidth() {

        if (this.leftToRight) {
            this.remainingWidth = 0.0;
        } else {
            this.remainingWidth = availableWidth;
        }
    }

    private void placeBlock(BlockArranger blockArrangement, Block block, Rectangle2D bounds) {

        block.setBounds(computeBounds(bounds, blockArrangement));

        blockArrangement.addBlock(block);
        advance(bounds.getWidth());

    }

    private Rectangle2D.Double computeBounds(Rectangle2D bounds, BlockArranger blockArrangement) {
        // The width is clipped to the free width and the height is the row's current gap;
        // right-to-left the block ends at the cursor, so a 30-wide block with the cursor at 100
        // gets x 70.
        return new Rectangle2D.Double(this.leftToRight ? this.remainingWidth : this.remainingWidth - Math.min(getRemainingWidth(), bounds.getWidth()), this.offsetY, Math.min(
                getRemainingWidth(), bounds.getWidth()), blockArrangement.getGap());
    }

    private void resetState() {
        availableWidth = 0.0;
        totalHeight = 0.0;
        resetWidth();
        offsetY = 0.0;

    }

    public Size2D arrange(BlockContainer block, Graphics2D g, RectangleConstraint rc) {
        @SuppressWarnings("unchecked")
        List<Block> blocks = block.getBlocks();
        resetState();
        // resetState ran resetWidth while availableWidth was 0, so the cursor is reset again with
        // the real width.
        availableWidth = rc.getWidth();
        resetWidth();
        BlockArranger currentRow = null;

        List<BlockArranger> rows = new ArrayList<BlockArranger>();
        for (Block currentBlock : blocks) {

            Size2D blockSize = currentBlock.arrange(g, rc);

            Rectangle2D blockBounds = new Rectangle2D.Double(getRemainingWidth(), this.offsetY, blockSize.getWidth(), blockSize.getHeight());
            // start a new row when the block does not fit the remaining width but fits an empty row
            if (getRemainingWidth() < blockBounds.getWidth() && blockBounds.getWidth() <= availableWidth) {
                currentRow = newRow(blockBounds.getHeight(), currentRow);

                rows.add(currentRow);
                placeBlock(currentRow, currentBlock, blockBounds);
            } else {
                // A block wider than a whole row also lands here and is clipped to the free width;
                // a taller block raises the row gap and adds only the difference to totalHeight.
                if (currentRow == null) {
                    currentRow = newRow(blockBounds.getHeight(), currentRow);
                    rows.add(currentRow);
                } else if (blockBounds.getHeight() > currentRow.getGap()) {
                    totalHeight += (blockBounds.getHeight() - currentRow.getGap());
                    currentRow.setGap(blockBounds.getHeight());
                }
                placeBlock(currentRow, currentBlock, blockBounds);
            }
        }

        if (expandLast && !leftToRight) {
            for (BlockArranger blockArrangement : rows) {
                blockArrangement.arrangeBlocks();
            }
        }
        return new Size2D(availableWidth, totalHeight);
    }

    private BlockArranger newRow(double height, BlockArranger currentRow) {
        // The new row starts below the previous row's final gap, with no extra vertical spacing.
        this.offsetY += (currentRow == null ? 0 : currentRow.getGap());
        this.totalHeight += height;
        resetWidth();
        currentRow = new BlockArranger(height);
        return currentRow;
    }

    public void add(Block block, Object key) {
    }

    public void clear() {
        resetState();
    }

}
