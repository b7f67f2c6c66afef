package obtator.veldaren;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;

import veldaren.ButtonProvider;

/**
 * A row of dialog buttons. layout gives them all the size of the largest one.
 */
public class ButtonBar extends JPanel implements ButtonProvider {
    private final List<JButton> m_buttons = new ArrayList<JButton>();

    public ButtonBar() {
        super(new FlowLayout(FlowLayout.RIGHT));
    }

    public void add(JButton button) {
        m_buttons.add(button);
        super.add(button);
    }

    @Override
    public void layout() {
        ButtonUtils.prepareButtons(this);
        super.layout();
    }

    @Override
    public int getButtonCount() {
        return m_buttons.size();
    }

    @Override
    public AbstractButton getButton(int idx) {
        return m_buttons.get(idx);
    }
}
