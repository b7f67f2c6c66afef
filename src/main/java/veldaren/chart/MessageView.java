package veldaren.chart;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import cybezo.data.MarketDataSnapshot;

/**
 * Shows a message in place of a chart while the chart is hidden; each snapshot given to it, an
 * empty one too, asks the chart again. The chart draws its own data.
 */
public class MessageView extends JPanel implements MarketDataView
{
    private static final String NO_DATA = "No data";

    private final MessageViewAdapter m_adapter;
    private final JLabel m_label = new JLabel(NO_DATA, SwingConstants.CENTER);

    public MessageView(MessageViewAdapter adapter)
    {
        super(new BorderLayout());
        m_adapter = adapter;
        add(m_label, BorderLayout.CENTER);
        setBackground(adapter.getChartColor());
        setVisible(adapter.isChartHidden());
    }

    @Override
    public void setData(MarketDataSnapshot data)
    {
        boolean show = m_adapter.isChartHidden();
        if (show == isVisible())
            return;
        setVisible(show);
        m_adapter.onMessageViewChanged();
    }
}
