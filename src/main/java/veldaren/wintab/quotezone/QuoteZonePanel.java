package veldaren.wintab.quotezone;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.font.FontType;

import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import veldaren.wintab.ContractModel;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * The quote zone of a window: it shows the contract of the window's contract model, and shows it
 * again each time the model tells of a change. Subclasses give its background.
 */
public class QuoteZonePanel extends JPanel
{
    private final ContractModel m_model;
    private final JLabel m_contractLabel = new JLabel();
    private final WintabCallback m_listener = new WintabCallback()
    {
        @Override
        public void onEvent(ModelEvent event)
        {
            refresh();
        }
    };

    public QuoteZonePanel(ContractModel model, KeepAlivePreference preference, FontType fontType)
    {
        super(new BorderLayout());
        m_model = model;
        m_contractLabel.setFont(fontType.font());
        add(m_contractLabel, BorderLayout.WEST);
        model.addListener(m_listener);
        refresh();
    }

    /**
     * The background of the zone; null leaves the look and feel's.
     */
    protected Color getBackgroundColor()
    {
        return null;
    }

    private void refresh()
    {
        MarketDataContract c = m_model.getContract();
        m_contractLabel.setText(c == null ? "" : c.toString());
        Color bg = getBackgroundColor();
        if (bg != null)
            setBackground(bg);
        repaint();
    }

    public MarketDataContract getContract()
    {
        return m_model.getContract();
    }

    /**
     * Releases the zone: it no longer follows its model.
     */
    public void destroy()
    {
        m_model.removeListener(m_listener);
    }
}
