package trader.option.gui;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import veldaren.contract.ContractComboBox;

/**
 * Closes the popup of the contract editor when the selector beside it opens its own, so that
 * only one list shows at a time.
 */
class EditorPopupListener implements PopupMenuListener {
	private final ContractComboBox m_editor;

	EditorPopupListener(ContractComboBox editor) {
		m_editor = editor;
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		m_editor.hidePopup();
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent e) {
	}
}
