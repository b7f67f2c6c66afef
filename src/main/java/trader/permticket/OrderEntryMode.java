package trader.permticket;

/**
 * The ways an order entry panel can look: whether it edits the contract inline and offers the
 * presets button.
 */
public enum OrderEntryMode {
	MODE_1_BUY(true, true),
	MODE_2_SELL(false, true),
	MODE_2_BUY_SELL_TOGGLE(false, true),
	MODE_3_BUY_SELL_INTERACTIVE(true, false),
	MODE_4_COMPACT(false, false),
	MODE_5_PROB_LAB(false, false);

	private final boolean m_inlineContractEditor;
	private final boolean m_presetsButton;

	OrderEntryMode(boolean inlineContractEditor, boolean presetsButton) {
		m_inlineContractEditor = inlineContractEditor;
		m_presetsButton = presetsButton;
	}

	public boolean hasInlineContractEditor() {
		return m_inlineContractEditor;
	}

	public boolean hasPresetsButton() {
		return m_presetsButton;
	}
}
