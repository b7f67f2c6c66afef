package feature.pb.ui.sidecar;

import feature.font.FontType;

import java.awt.Component;

import javax.swing.JFrame;

import feature.backtesting.data.PortfolioModel;
import veldaren.sidecar.ComponentSidecarAdapter;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;

/**
 * The sidecar of the portfolio builder beside the button that opened it: it invests, divests or
 * rebalances the model, as its type says.
 */
public class BacktestingSidecar extends SidecarWindow {
    private final BacktestingOrderSidecar presenter;
    private final Component content;

    public Component getContent() {
        return content;
    }

    @Override
    public int getPreferredWidth() {
        return 150;
    }

    @Override
    protected boolean isFixedSize() {
        return false;
    }

    public BacktestingSidecar(
            JFrame matrixFrame,
            Component content,
            String title,
            PortfolioModel portfolioInfoModel,
            SidecarType type,
            FontType f) {
        super(matrixFrame, new ComponentSidecarAdapter(matrixFrame, content), f, true);
        this.content = content;
        this.presenter = createPresenter(this, title, portfolioInfoModel, type);
        attachTo(matrixFrame, getAdapter());
        getContainer().setContent(presenter);
    }

    /**
     * The orders left nothing to place: the sidecar closes.
     */
    public void onEmptyResult() {
        dispose();
    }

    @Override
    public ComponentSidecarAdapter getAdapter() {
        return (ComponentSidecarAdapter) super.getAdapter();
    }

    /**
     * Invest previews the orders before they are sent, divest sells the model's positions, and
     * rebalance shows the positions that the rebalance trades.
     */
    private static BacktestingOrderSidecar createPresenter(BacktestingSidecar view,
            String title,
            PortfolioModel portfolioModel,
            SidecarType type) {
        switch (type) {
        case PORTFOLIO_BUILDER_DIVEST:
            return new TransmittedOrdersSidecar(view, portfolioModel, title, type);
        case PORTFOLIO_BUILDER_REBALANCE:
            return new BacktestingOrdersSidecar(view, portfolioModel, title, type);
        default:
            return new PreviewOrdersSidecar(view, portfolioModel, title, type);
        }
    }
}
