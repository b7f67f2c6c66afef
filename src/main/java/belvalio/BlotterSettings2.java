/*
 * Holds blotter settings for multiple-order presets: the fields of BlotterSettings plus sizing by
 * a percentage of average volume, the chosen volume type, a sortable table configuration and a
 * transient no-change flag. copyFrom moves an older BlotterSettings into this form by copying its
 * sizing and popup fields and feeding each of its presets through the inherited apply methods.
 * copy returns a typed duplicate made by the superclass.
 */
package belvalio;

import jclient.record.MarketDataUnit;

import trader.order.MultipleOrdersPresets;

/**
 * This class replaces BlotterSettings.
 * 
 */
public class BlotterSettings2 extends MultipleOrdersPresets {
	
	private boolean m_orderSizeByPerentage;
	private int m_orderSize = Integer.MAX_VALUE;
	private Double m_orderSizePercent = Double.MAX_VALUE;
	private boolean m_autoSolicitedColumn;
	private int m_fixTicketPopupPosX = -1;
	private int m_fixTicketPopupPosY = -1;
	private boolean m_orderSizeByAvgVolumePercentage;
	/**
	 * Starts at Double.MAX_VALUE, like the plain percentage, until a value is set.
	 */
	private Double m_orderSizeAvgVolumePercent = Double.MAX_VALUE;
	
	private boolean m_useTicketSizeIfLess;
	private MarketDataUnit m_selectedVolumeType;
	/**
	 * Created eagerly so a new instance returns a configuration from getTableConfig;
	 * resetTableConfig recreates it if it has become null.
	 */
	private SortableTableConfiguration m_tableConfig = new SortableTableConfiguration(); 
	/**
	 * Marked transient, so Java serialization skips it and a deserialized instance reads false.
	 */
	private transient boolean m_orderSizeNoChange;

	public SortableTableConfiguration getTableConfig() {
		return m_tableConfig;
	}
	
	public boolean isOrderSizeByPercentage() {
		return m_orderSizeByPerentage;
	}

	public int getOrderSize() {
		return m_orderSize;
	}

	public double getOrderSizePercent() {
		return m_orderSizePercent;
	}

	public boolean isAutoSolicitedColumn() {
		return m_autoSolicitedColumn;
	}

	public boolean isOrderSizeByAvgVolumePercentage() {
		return m_orderSizeByAvgVolumePercentage;
	}
	
	public double getOrderSizeAvgVolumePercent() {
		return m_orderSizeAvgVolumePercent;
	}

	public boolean isNoPercentageSizing() {
		// True only when both percentage modes are off; for example, plain percentage off and
		// average-volume percentage on gives false.
		return !(isOrderSizeByPercentage() || isOrderSizeByAvgVolumePercentage());
	}

	public int getFixTicketPopupPosX() {
		return m_fixTicketPopupPosX;
	}

	public int getFixTicketPopupPosY() {
		return m_fixTicketPopupPosY;
	}

	public boolean isSupported() {
		return true;
	}
	
	public boolean isOrderSizeNoChange() {
		return m_orderSizeNoChange;
	}

	public MarketDataUnit getSelectedVolumeType() {
		return m_selectedVolumeType;
	}

	public void setOrderSizeByPercentage(boolean orderSizeByPercentage) {
		m_orderSizeByPerentage = orderSizeByPercentage;
	}

	public void setOrderSize(int orderSize) {
		m_orderSize = orderSize;
	}

	public void setOrderSizePercent(double orderSizePercent) {
		m_orderSizePercent = orderSizePercent;
	}

	public void setAutoSolicitedColumn(boolean autoSolicitedColumn) {
		m_autoSolicitedColumn = autoSolicitedColumn;
	}

	public void setOrderSizeByAvgVolumePercentage(
			boolean orderSizeByAvgVolumePercentage) {
		m_orderSizeByAvgVolumePercentage = orderSizeByAvgVolumePercentage;
	}

	public void setOrderSizeAvgVolumePercent(double orderSizeAvgVolumePercent) {
		m_orderSizeAvgVolumePercent = orderSizeAvgVolumePercent;
	}

	public void clearFlag(boolean prepareForCastor) {
	}

	public void setOrderSizeNoChange(boolean orderSizeNoChange) {
		m_orderSizeNoChange = orderSizeNoChange;
	}

	public void setSelectedVolumeType(MarketDataUnit _selectedVolumeType) {
		m_selectedVolumeType = _selectedVolumeType;
	}

	public void resetTableConfig() {
		// An existing table configuration is kept as it is; only a null one is replaced by a new
		// empty instance.
		if (m_tableConfig == null) {
			m_tableConfig = new SortableTableConfiguration();
		}
	}

	public void setFixTicketPopupPos(int x, int y) {
		m_fixTicketPopupPosX = x;
		m_fixTicketPopupPosY = y;
	}
	
	public void copyFrom(BlotterSettings blotterSettings) {
		// A null source leaves this object untouched.
		if (blotterSettings == null) {
			return;
		}
		// Copies only the six fields that BlotterSettings has; average-volume sizing, volume type,
		// table configuration and the no-change flag keep their current values.
		m_autoSolicitedColumn = blotterSettings.isAutoSolicitedColumn();
		m_fixTicketPopupPosX = blotterSettings.getFixTicketPopupPosX();
		m_fixTicketPopupPosY = blotterSettings.getFixTicketPopupPosY();
		m_orderSize = blotterSettings.getOrderSize();
		m_orderSizeByPerentage = blotterSettings.isOrderSizeByPercentage();
		m_orderSizePercent = blotterSettings.getOrderSizePercent();
		// Each preset of the old settings goes through an inherited apply method instead of being
		// assigned to a field directly.
		applyPresetValue(blotterSettings.getPresetValue());
		applyPresetValue(blotterSettings.getPresetMode());
		applyPresetValue(blotterSettings.getPresetType());
		applyPresetValue(blotterSettings.getPresetStyle());
		applyPresetOption(blotterSettings.getPresetOption());
		applyPresetSetting(blotterSettings.getPresetSetting());
		applyPresetParameter(blotterSettings.getPresetParameter());
		applyPresetOption(blotterSettings.getPresetCondition());
		applyPresetValue(blotterSettings.getPresetScope());
		applyPresetSetting(blotterSettings.getPresetTarget());
		applyPresetParameter(blotterSettings.getPresetLimit());
	}

	@Override
	public BlotterSettings2 copy() {
		// The cast relies on super.copy returning an instance of this class; any other type throws
		// ClassCastException.
		return (BlotterSettings2) super.copy();
	}
}
