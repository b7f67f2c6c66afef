package veldaren;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Tells a blade combo box when the mouse enters or leaves it or one of its parts, so that it can
 * show or hide its hover look.
 */
class ComboMouseListener extends MouseAdapter
{
    private final AbstractBladeComboBox<?> m_comboBox;

    ComboMouseListener(AbstractBladeComboBox<?> comboBox)
    {
        m_comboBox = comboBox;
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        m_comboBox.updateMouseMode();
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        m_comboBox.updateMouseMode();
    }
}
