/*
 * Sidecar panel that shows a positions view, using a CardLayout to switch between the view itself
 * and a gray watermark message built from the session's expiry. The header holds a bold title
 * label, which getMainComponent fills with the underlying's symbol on each call, and an east
 * panel. The east panel shows either the view's summary component or the application's status
 * text. onAttach and onDetach set and clear this panel as the view's content. GroupByHeader and
 * PositionsView use that link to reach the owning PositionsSidecar for refreshes.
 */
package feature.probabilitylab.positions;

import feature.font.FontType;
import feature.probabilitylab.model.PdfSessionState;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jclient.AppContext;
import jclient.MarketDataContract;

import veldaren.sidecar.TitledSidecarPanel;

import jutils.TextUtil;

import optionmodel.SmartExpiry;

import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;
import trader.extendedentry.attached.FontProvider;

public class PortfolioCardPanel extends TitledSidecarPanel {
    /**
     * Card names used both when adding the cards and when showing them, so the two uses must
     * match.
     */
    private static final String PORTFOLIO_CARD = "portfolio";
    private static final String WATERMARK_CARD = "watermark";

    private final PositionsView view;
    private final JPanel headerPanel;
    private final PositionsSidecar sidecar;
    private final JLabel titleLabel = new JLabel();
    private final JPanel eastPanel;
    private final JPanel cardPanel;
    private final CardLayout cards = new CardLayout();

    @Override
    public Component getViewComponent() {
        return cardPanel;
    }

    @Override
    public FontType getPanelFontType() {
        return FontType.PROBABILITY_LAB;
    }

    public PortfolioCardPanel(PositionsView view, PositionsSidecar sidecar) {
        super(TimeTagLabels.POSITIONS_TITLE.getText());
        this.view = view;
        // The view passed in gets an 8-pixel empty border as a side effect of building this panel.
        this.view.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        this.sidecar = sidecar;
        setBackground(Color.BLACK);

        Font titleFont = FontProvider.getFont(getPanelFontType()).deriveFont(Font.BOLD);
        titleLabel.setFont(titleFont);
        titleLabel.putClientProperty("noDistinctFg", Boolean.TRUE);
        titleLabel.setForeground(UIManager.getColor("Sidecar.titleForeground"));

        eastPanel = new JPanel(new BorderLayout());
        headerPanel = new JPanel(new BorderLayout());
        headerPanel.add(titleLabel, BorderLayout.WEST);

        // A view with a summary component shows it at the east edge, transparent and padded.
        // Without one, a label with the application's status text in the title font takes its
        // place.
        if (this.view.getSummaryComponent() != null) {
            this.view.getSummaryComponent().setOpaque(false);
            JPanel fieldCaption = FontUtil.wrap(this.view.getSummaryComponent(), BorderLayout.CENTER);
            fieldCaption.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 5));
            eastPanel.add(fieldCaption, BorderLayout.EAST);
        } else {
            JLabel rightInfo = new JLabel();
            rightInfo.putClientProperty("noDistinctFg", Boolean.TRUE);
            rightInfo.setForeground(UIManager.getColor("Sidecar.titleForeground"));
            rightInfo.setText(AppContext.getInstance().getStatusText());
            rightInfo.setFont(titleFont);
            rightInfo.setBorder(BorderFactory.createEmptyBorder(5, 5, 2, 10));
            eastPanel.add(rightInfo, BorderLayout.EAST);
        }

        eastPanel.setOpaque(false);
        headerPanel.setOpaque(false);

        // The expiry text stays empty when there is no model or no smart expiry. It is then
        // shortened by TextUtil.truncate with a limit of 8 before being inserted into the
        // watermark template.
        PdfSessionState model = this.view.getModel();
        String expirationDate = "";
        if (model != null) {
            SmartExpiry rtExpiry = model.getSmartExpiry();
            if (rtExpiry != null) {
                expirationDate = model.getSmartExpiry().getExpiry().asText();
            }
        }
        String eventDate = TextUtil.truncate(expirationDate, 8);
        String watermarkText = TimeTagLabels.EMPTY_WATERMARK.format(new String[] { eventDate });
        JLabel watermarkLabel = new JLabel(watermarkText);
        watermarkLabel.setForeground(Color.GRAY);
        watermarkLabel.setOpaque(false);
        JPanel watermarkPanel = FontUtil.wrapAligned(watermarkLabel, FlowLayout.CENTER);
        watermarkPanel.setBorder(BorderFactory.createEmptyBorder(20, 5, 20, 5));

        // Adding the view as the portfolio card makes it a child of cardPanel. The constructor
        // ends by showing that card; showWatermark and showPortfolio switch between the two cards
        // later.
        cardPanel = new JPanel(cards);
        cardPanel.setBackground(Color.BLACK);
        cardPanel.add(this.view, PORTFOLIO_CARD);
        cardPanel.add(watermarkPanel, WATERMARK_CARD);
        showPortfolio();
    }

    /**
     * Queues a RefreshTask for this panel on the event dispatch thread, so the request can be made
     * from any thread.
     */
    public void scheduleRefresh() {
        SwingUtilities.invokeLater(new RefreshTask(this));
    }

    public void showWatermark() {
        cards.show(cardPanel, WATERMARK_CARD);
    }

    public void showPortfolio() {
        cards.show(cardPanel, PORTFOLIO_CARD);
    }

    /**
     * Disposes the owning sidecar; PositionsSidecar.dispose collects the view's selection and
     * detaches its current content before the window goes.
     */
    public void close() {
        sidecar.dispose();
    }

    public void revalidateSidecar() {
        sidecar.refresh(true);
    }

    @Override
    public Component getMainComponent() {
        // Requires the view to have a model with an underlying contract. The title is rewritten on
        // every call, so it follows the current underlying.
        MarketDataContract contract = view.getModel().getUnderlying();
        String text = TimeTagLabels.TITLE_WITH_SYMBOL.format(contract.getSymbol() + " ");
        titleLabel.setText(text);
        return headerPanel;
    }

    @Override
    public Component getCenterComponent() {
        return eastPanel;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Registers this panel as the view's content so GroupByHeader.applySelection and
        // PositionsView.resetView can reach the sidecar.
        view.setContent(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Deactivates the view and clears its content link, so later refresh requests from the
        // view find no panel.
        view.setActive(false);
        view.setContent(null);
    }

    @Override
    public Dimension getPreferredSize() {
        PositionsView v = view;
        // With guardState at 0, a missing view falls back to the superclass size. Otherwise the
        // panel reports the view's preferred size, which PositionsSidecar.getHeaderHeight uses as
        // its height.
        if (PositionsView.guardState == 0) {
            if (v == null) {
                return super.getPreferredSize();
            }
            v = view;
        }
        return v.getPreferredSize();
    }

    public void collectSelection() {
        // Fills the view's positionValues map with the selected positions' quantities, keyed by
        // contract id.
        view.collectValues();
    }

    static PositionsSidecar accessSidecar(PortfolioCardPanel panel) {
        return panel.sidecar;
    }

    static PositionsView accessView(PortfolioCardPanel panel) {
        return panel.view;
    }
}
