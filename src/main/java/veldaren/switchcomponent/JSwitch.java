package veldaren.switchcomponent;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import jutils.ArString;

/**
 * A row of buttons, one for each option of a switch model. A click selects or clears the
 * option; the buttons follow the model's selection.
 */
public class JSwitch extends JPanel
{
    private final SwitchModel m_model;

    public JSwitch(SwitchModel model)
    {
        super(new FlowLayout(FlowLayout.LEFT, model.getStyle().getHorizontalGap(), model.getStyle().getVerticalGap()));
        m_model = model;
        setOpaque(false);
        build();
        model.addSelectionListener(new SwitchSelectionListener()
        {
            @Override
            public void selectionChanged(ArString oldSelected, ArString newSelected)
            {
                apply(newSelected);
            }
        });
    }

    private void build()
    {
        removeAll();
        for (int i = 0; i < m_model.size(); i++) {
            final int index = i;
            final SwitchButton b = m_model.getStyle().decorate(new SwitchButton(m_model.get(i), m_model.getStyle()));
            b.addSwitchListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    m_model.select(index, b.isSelected());
                }
            });
            add(b);
        }
        revalidate();
    }

    public int getSwitchCount()
    {
        return m_model.size();
    }

    /**
     * Presses the buttons of the codes and releases the others.
     */
    public void apply(ArString codes)
    {
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponent(i) instanceof SwitchButton) {
                SwitchButton b = (SwitchButton) getComponent(i);
                b.setSelected(codes.contains(b.getOption().getCode()));
            }
        }
    }
}
