package feature.optionselector;

import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import veldaren.sidecar.TitledSidecarPanel;

import trader.common.tag.TimeTagLabels;
import trader.extendedentry.attached.AttachedFonts;

/**
 * The rows of an option selector: the chosen option's quote zone, its strike, and its premium.
 */
class OptionSelectorPanel extends TitledSidecarPanel {
    private final OptionSelectorController m_controller;
    private final FontType m_fontType;
    private final TitleStyledQuoteZone m_quoteZone;
    private final JComboBox<Double> m_strikeBox;
    private final JLabel m_premiumLabel = new JLabel();
    private final List<LabeledRow> m_rows = new ArrayList<LabeledRow>();

    OptionSelectorPanel(OptionSelectorController controller, FontType fontType) {
        super(describe(controller.getModel().getInstrument()), fontType);
        m_controller = controller;
        m_fontType = fontType;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setOpaque(false);

        OptionSelectorModel model = controller.getModel();
        m_quoteZone = new TitleStyledQuoteZone(this, model.getSelection(), KeepAlivePreference.CACHE_IS_OK, fontType);
        m_strikeBox = new JComboBox<Double>(model.getStrikes().toArray(new Double[0]));
        m_strikeBox.addActionListener(new StrikeListener());

        JPanel premium = new JPanel(new BorderLayout(5, 0));
        premium.setOpaque(false);
        premium.add(m_premiumLabel, BorderLayout.CENTER);
        premium.add(OptionSelectorController.getStatusIndicator(controller), BorderLayout.EAST);

        addRow(new LabeledRow(this, describe(model.getInstrument()), m_quoteZone));
        addRow(new LabeledRow(this, TimeTagLabels.STRIKE.getText(), m_strikeBox));
        addRow(new LabeledRow(this, TimeTagLabels.PREMIUM.getText(), premium));
        refresh();
    }

    private void addRow(LabeledRow row) {
        row.setAlignmentX(LEFT_ALIGNMENT);
        row.setMaximumSize(new Dimension(Integer.MAX_VALUE, row.getPreferredSize().height));
        m_rows.add(row);
        add(row);
    }

    private static String describe(MarketDataContract contract) {
        return contract == null ? "" : contract.description();
    }

    FontType getFontSettings() {
        return m_fontType;
    }

    /** Shows the chosen strike and the last premium; the model has nothing new after that. */
    void refresh() {
        OptionSelectorModel model = m_controller.getModel();
        MarketDataContract option = model.getSelection().getContract();
        if (option != null && !Double.valueOf(option.getStrike()).equals(m_strikeBox.getSelectedItem())) {
            m_strikeBox.setSelectedItem(Double.valueOf(option.getStrike()));
        }
        Double premium = model.getValueHolder().getValue();
        m_premiumLabel.setText(option == null || premium == null || premium.isNaN() ? "" : MarketDataContract.getPriceFormat(option).format(premium.doubleValue()));
        OptionSelectorModel.setDirty(model, false);
        revalidate();
        repaint();
    }

    /** Gives every row the font of the settings again. */
    void updateFonts() {
        for (LabeledRow row : m_rows) {
            row.updateFont();
        }
        Font font = AttachedFonts.forSettings(m_fontType);
        m_strikeBox.setFont(font);
        m_premiumLabel.setFont(font);
    }

    void destroy() {
        m_quoteZone.destroy();
    }

    /** Lets the menu item show the colours of the themed menu that holds it. */
    static JMenuItem styleItem(JMenuItem item) {
        item.setOpaque(false);
        return item;
    }

    static OptionSelectorModel getModel(OptionSelectorPanel panel) {
        return panel.m_controller.getModel();
    }

    private final class StrikeListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            Object strike = m_strikeBox.getSelectedItem();
            if (strike instanceof Double) {
                m_controller.getModel().selectStrike(((Double) strike).doubleValue());
            }
        }
    }
}
