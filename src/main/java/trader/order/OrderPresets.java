package trader.order;

import java.util.EnumMap;

/**
 * The presets that new orders of a window start from, at most one of each kind.
 */
public class OrderPresets implements Cloneable {
	private EnumMap<OrderPreset.Kind, OrderPreset> m_presets = new EnumMap<OrderPreset.Kind, OrderPreset>(OrderPreset.Kind.class);

	/** Returns a copy of the presets. */
	public OrderPresets copy() {
		try {
			OrderPresets copy = (OrderPresets) clone();
			copy.m_presets = new EnumMap<OrderPreset.Kind, OrderPreset>(m_presets);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	private OrderPreset get(OrderPreset.Kind kind) {
		return m_presets.get(kind);
	}

	/** Keeps the preset in place of the one of its kind; null leaves the presets as they are. */
	private void apply(OrderPreset preset) {
		if (preset != null) {
			m_presets.put(preset.getKind(), preset);
		}
	}

	public OrderPreset getPresetValue() {
		return get(OrderPreset.Kind.VALUE);
	}

	public OrderPreset getPresetMode() {
		return get(OrderPreset.Kind.MODE);
	}

	public OrderPreset getPresetType() {
		return get(OrderPreset.Kind.TYPE);
	}

	public OrderPreset getPresetStyle() {
		return get(OrderPreset.Kind.STYLE);
	}

	public OrderPreset getPresetOption() {
		return get(OrderPreset.Kind.OPTION);
	}

	public OrderPreset getPresetSetting() {
		return get(OrderPreset.Kind.SETTING);
	}

	public OrderPreset getPresetParameter() {
		return get(OrderPreset.Kind.PARAMETER);
	}

	public OrderPreset getPresetCondition() {
		return get(OrderPreset.Kind.CONDITION);
	}

	public OrderPreset getPresetScope() {
		return get(OrderPreset.Kind.SCOPE);
	}

	public OrderPreset getPresetTarget() {
		return get(OrderPreset.Kind.TARGET);
	}

	public OrderPreset getPresetLimit() {
		return get(OrderPreset.Kind.LIMIT);
	}

	/** Takes a value, mode, type, style or scope preset. */
	public void applyPresetValue(OrderPreset preset) {
		apply(preset);
	}

	/** Takes an option or condition preset. */
	public void applyPresetOption(OrderPreset preset) {
		apply(preset);
	}

	/** Takes a setting or target preset. */
	public void applyPresetSetting(OrderPreset preset) {
		apply(preset);
	}

	/** Takes a parameter or limit preset. */
	public void applyPresetParameter(OrderPreset preset) {
		apply(preset);
	}
}
