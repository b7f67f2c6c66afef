package feature.spreadbuilder.ui;

import feature.font.FontType;
import feature.spreadbuilder.SpreadBuilderState;

import trader.tab.MultiTabFrame;

/**
 * The sidecar of a builder tab: it shows the tab's builder beside the tab frame, in the default
 * place, and lets go of the builder when it closes.
 */
@SuppressWarnings("serial")
class TabSpreadBuilderSidecar extends SpreadBuilderSidecar {

    TabSpreadBuilderSidecar(MultiTabFrame frame, SpreadBuilderState state) {
        this(frame, new SpreadBuilderContainer(state.getModel()));
    }

    private TabSpreadBuilderSidecar(MultiTabFrame frame, SpreadBuilderContainer container) {
        super(frame, container, FontType.MOSAIC, null);
        setCommonConfig(container::destroy);
    }
}
