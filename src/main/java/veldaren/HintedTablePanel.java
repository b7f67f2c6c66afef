package veldaren;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * A table in its scroll pane with a hint painted over it, while the provider wants it shown,
 * such as "no conditions" over an empty table.
 */
public class HintedTablePanel extends JPanel
{
    private final TableHintProvider m_provider;

    private HintedTablePanel(JScrollPane pane, TableHintProvider provider)
    {
        super(new BorderLayout());
        m_provider = provider;
        add(pane, BorderLayout.CENTER);
    }

    public static HintedTablePanel create(JScrollPane pane, TableHintProvider provider, TableModel model)
    {
        final HintedTablePanel panel = new HintedTablePanel(pane, provider);
        model.addTableModelListener(new TableModelListener()
        {
            @Override
            public void tableChanged(TableModelEvent e)
            {
                panel.repaint();
            }
        });
        return panel;
    }

    @Override
    protected void paintChildren(Graphics g)
    {
        super.paintChildren(g);
        if (!m_provider.isHintVisible())
            return;
        String hint = m_provider.getHintText();
        if (hint == null)
            return;
        g.setFont(getFont());
        g.setColor(Color.GRAY);
        FontMetrics fm = g.getFontMetrics();
        g.drawString(hint, (getWidth() - fm.stringWidth(hint)) / 2, getHeight() / 2);
    }
}
