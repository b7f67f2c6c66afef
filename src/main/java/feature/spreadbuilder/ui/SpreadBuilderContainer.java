package feature.spreadbuilder.ui;

import feature.spreadbuilder.OptionSpreadEvent;
import feature.spreadbuilder.SpreadBuilder;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import veldaren.wintab.WintabCallback;

/**
 * What a builder's sidecar shows: the builder's combo table, with the builder's current spread
 * as its selection.
 */
@SuppressWarnings("serial")
public class SpreadBuilderContainer extends JPanel {
    private final SpreadBuilder model;
    private final SpreadBuilderPanel panel;
    private final SpreadBuilderSelection selection = new SpreadBuilderSelection();
    private final WintabCallback spreadListener = new SpreadSelectionListener(this);

    public SpreadBuilderContainer(SpreadBuilder model) {
        super(new BorderLayout());
        setOpaque(false);
        this.model = model;
        this.panel = new SpreadBuilderPanel(model);
        add(panel, BorderLayout.CENTER);
        model.addListener(spreadListener);
        selection.select(model.getSpread());
    }

    public SpreadBuilder getModel() {
        return model;
    }

    SpreadBuilderSelection getSelection() {
        return selection;
    }

    /** A new spread of the builder becomes the selection. */
    void onBuilderEvent(OptionSpreadEvent.Type type) {
        if (type == OptionSpreadEvent.Type.NEW_COMBO && model.getSpread() != selection.getSelectedSpread()) {
            selection.select(model.getSpread());
        }
    }

    /** Stops following the builder and releases the table. */
    public void destroy() {
        model.removeListener(spreadListener);
        selection.select(null);
        panel.destroy();
    }
}
