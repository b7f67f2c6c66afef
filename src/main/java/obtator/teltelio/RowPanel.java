package obtator.teltelio;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A row of the passcode dialog; the subclass fills it when it is first shown.
 */
abstract class RowPanel extends JPanel {
    private boolean m_populated;

    RowPanel() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    }

    protected abstract void populate();

    protected void addButton(AbstractButton button) {
        add(button);
    }

    @Override
    public void addNotify() {
        if (!m_populated) {
            m_populated = true;
            populate();
            add(Box.createHorizontalGlue());
        }
        super.addNotify();
    }
}
