package jbook;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.MarketDataContract;

/**
 * The title line of a book: the contract whose book it shows.
 */
public class TitlePanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final MarketDataContract m_record;

    public TitlePanel(MarketDataContract record) {
        super(new BorderLayout());
        m_record = record;
        add(new JLabel(String.valueOf(record)), BorderLayout.CENTER);
    }

    /** The contract of the book. */
    public MarketDataContract getRecord() {
        return m_record;
    }
}
