package veldaren.contract;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Selects the text of a contract combo box's editor when its popup closes, so that typing
 * replaces it.
 */
public class ContractPopupListener implements PopupMenuListener
{
    private final ContractComboBox m_comboBox;

    public ContractPopupListener(ContractComboBox comboBox)
    {
        m_comboBox = comboBox;
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
        m_comboBox.getEditor().selectAll();
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e)
    {
        m_comboBox.getEditor().selectAll();
    }
}
