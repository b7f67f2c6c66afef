/*
 * Base for yield columns, with a fixed frozen-background coloring rule and the YIELD selector
 * feature. It adds a helper that wraps a value in parentheses and one that copies a renderer's
 * icon onto another.
 */
package jcolumn;

import feature.formatter.PriceLabelFormatter;
import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

import javax.swing.Icon;
import javax.swing.SwingConstants;

import jcolumn.sort.SnapshotSortableTickerColumn;

import jtable.basic.IColumn.CellColoringRule;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public abstract class AbstractYieldColumn extends SnapshotSortableTickerColumn {
	/**
	 * When parenthesized is set and the value is not empty, returns the value's text after
	 * stripTrailingZeros, wrapped in parentheses. Otherwise the value is returned unchanged.
	 */
	public Object parenthesize(Object value) {
		boolean flag = this.parenthesized;

		if (Column.controlFlag == 0) {
			if (!flag) {
				return value;
			}
			flag = ErrorLog.isEmpty(value);
		}

		if (!flag) {
			value = "(" + PriceLabelFormatter.stripTrailingZeros(value.toString()) + ")";
		}

		return value;
	}

	/**
	 * Copies the source icon to the target, with the text placed to its left, only when the target
	 * has no icon and the source has one.
	 */
	public static void alignRenderers(PriceTextRenderer source, PriceTextRenderer target) {
		int controlFlag = Column.controlFlag;
		Icon icon = target.getIcon();

		if (controlFlag == 0) {
			if (icon != null) {
				return;
			}
			icon = source.getIcon();
		}

		if (icon == null) {
			return;
		}
		target.setIcon(source.getIcon());

		target.setHorizontalTextPosition(SwingConstants.LEFT);
	}

	public void setParenthesized(boolean parenthesized) {
		this.parenthesized = parenthesized;
	}

	public AbstractYieldColumn(int id, int tagId, SortableColumnKey sortKey) {
		super(id, tagId, sortKey);
	}

	@Override
	public CellColoringRule getColoringRule(Object row) {
		return CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}

	@Override
	public SelectorFeature getSelectorFeature() {
		return FeatureKey.YIELD;
	}

	public static final String upperCaseHeader = TimeTagLabels.YIELD.getText().toUpperCase();
	public static final String relativeMarker = "R*";
	private transient boolean parenthesized;
}
