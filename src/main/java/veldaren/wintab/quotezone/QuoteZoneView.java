package veldaren.wintab.quotezone;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import feature.font.FontAdapter;

/**
 * A view shown beside a quote zone's label, in the zone's blade font.
 */
public class QuoteZoneView extends JPanel
{
    public QuoteZoneView()
    {
        super(new BorderLayout());
        setOpaque(false);
    }

    public void setFontAdapter(FontAdapter adapter)
    {
        setFont(adapter.getFont());
        for (Component c : getComponents())
            c.setFont(adapter.getFont());
        revalidate();
    }
}
