package feature.futtermstruct.view;

import feature.futtermstruct.FutTermConstants;
import feature.futtermstruct.chart.PriceHistoryController;
import feature.futtermstruct.model.FutTermModel;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabDataRef;

/**
 * The header of the window: the description of the model's contract, kept up to date, and the
 * status of its history queries (the days that have no historical data), until the model tells
 * that no day is missing.
 */
final class HeaderPanel extends JPanel implements WintabCallback {
    private static final long serialVersionUID = 1L;

    private final FutTermModel model;
    private final JLabel label = new JLabel();
    private final JLabel status = new JLabel();

    HeaderPanel(FutTermModel model) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.model = model;
        setOpaque(false);
        label.setForeground(FutTermConstants.FOREGROUND);
        status.setForeground(FutTermConstants.FOREGROUND);
        add(label);
        add(status);
        onEvent(null);
        model.addListener(this);
    }

    @Override
    public void onEvent(final ModelEvent event) {
        SwingUtilities.invokeLater(() -> {
            label.setText(model.getSecurityInfo().getDescription());
            if (event instanceof WintabDataRef) {
                status.setText(event.toString());
            } else if (event == PriceHistoryController.noDataEvent) {
                status.setText(null);
            }
        });
    }

    public void destroy() {
        model.removeListener(this);
    }
}
