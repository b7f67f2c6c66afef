package feature.pb.ui.sidecar;

import feature.font.FontType;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFrame;

import feature.optionchain.ui.OptionChainSidecarContent;
import feature.backtesting.data.PortfolioModel;
import veldaren.sidecar.SidecarContent;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarView;
import veldaren.sidecar.SidecarWindow;

public class BacktestingSidecar extends SidecarWindow {
    private final BacktestingOrderSidecar presenter;
    private final Component content;

    public Component getContent() {
        return content;
    }

    @Override
    public int getPreferredWidth() {
        return            
            150
            ;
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
        super(
                matrixFrame,
                new SidecarContentWrapper(matrixFrame, content),
                f,
                true);
        this.presenter = createPresenter(this, title, portfolioInfoModel, type);
        this.content = content;
        attach(matrixFrame, getSidecar());
        
        getSidecarContent().setPresenter(presenter);
    }
    @Override
    public SidecarView getSidecar() {
        return (SidecarView) super.getSidecar();
    }
    
    @Override
    protected SidecarContent createContentPanel(
            SidecarWindow pd1) {
        return new OptionChainSidecarContent(pd1);
    }
    
    private static BacktestingOrderSidecar createPresenter(BacktestingSidecar view,
            String title,
            PortfolioModel portfolioModel,
            SidecarType type) {
        BacktestingOrderSidecar result = null;
        switch (type) {
        case TRANSMITTED_ORDERS:
            result = new TransmittedOrdersSidecar(view, portfolioModel, title, type);
            break;
        case PREVIEW_ORDERS:
            result =
                new PreviewOrdersSidecar(view, portfolioModel, title, type);
            break;
        case BACKTESTING:
            result = new BacktestingOrdersSidecar(view, portfolioModel, title, type);
            break;
        default:
            break;
        }
        return result;
    }

    @Override
    protected void applyPreferredSize() {
        setSize(getSidecar().getPreferredSize(this));
    }
    
    @Override
    public void fitToPreferredSize() {
        Dimension d = getSidecar().getPreferredSize(this);
        // only resize the content window of this sidecar if it is smaller
        // than new size of sidecar
        if (this.getWidth() < d.width
                || this.getHeight() < d.height) {
            this.setSize(d);
        }
        super.fitToPreferredSize();
    }
}
