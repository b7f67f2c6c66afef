package jcolumn;

import feature.formatter.PriceLabelFormatter;
import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

import javax.swing.Icon;

import jcolumn.sort.SnapshotSortableTickerColumn;

import jtable.basic.IColumn.CellColoringRule;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public abstract class AbstractYieldColumn extends SnapshotSortableTickerColumn {
	/**
	 * When enabled, non-empty values become a String in parentheses, with
	 * PriceLabelFormatter.stripTrailingZeros applied to their text. Empty values and all values
	 * while disabled are returned unchanged.
	 */
	public Object parenthesize(Object paramObject) {
		boolean bool = this.parenthesized;

		if (Column.controlFlag == 0) {
			if (!bool) {
				return paramObject;
			}
			bool = ErrorLog.isEmpty(paramObject);
		}

		if (!bool) {
			paramObject = "(" + PriceLabelFormatter.stripTrailingZeros(paramObject.toString()) + ")";
		}

		return paramObject;
	}

	public static void alignRenderers(PriceTextRenderer paramPriceTextRenderer1, PriceTextRenderer paramPriceTextRenderer2) {
		// Copies the first renderer's icon to the second only when the second has none and the
		// first has one, then sets the second's text position.
		int i = Column.controlFlag;
		Icon localIcon = paramPriceTextRenderer2.getIcon();

		if (i == 0) {
			if (localIcon != null) {
				return;
			}
			localIcon = paramPriceTextRenderer1.getIcon();
		}

		if (localIcon == null) {
			return;
		}
		paramPriceTextRenderer2.setIcon(paramPriceTextRenderer1.getIcon());

		paramPriceTextRenderer2.setHorizontalTextPosition(2);
	}

	public void setParenthesized(boolean paramBoolean) {
		this.parenthesized = paramBoolean;
	}

	public AbstractYieldColumn(int paramInt1, int paramInt2, SortableColumnKey paramSortableColumnKey) {
		super(paramInt1, paramInt2, paramSortableColumnKey);
	}

	@Override
	public CellColoringRule getColoringRule(Object paramObject) {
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
