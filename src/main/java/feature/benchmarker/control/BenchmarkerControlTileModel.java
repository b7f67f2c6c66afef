package feature.benchmarker.control;

import feature.benchmarker.BenchmarkerModel;
import feature.benchmarker.BenchmarkerTile;
import feature.desktop.tiles.TilePanel;

import jalrotor.def.AccountSpec;

/**
 * The tile that picks the portfolio and the benchmark index of the benchmarker windows. Its panel
 * is a BenchmarkerControlView; the choices go to the view's benchmarker model.
 */
public class BenchmarkerControlTileModel extends BenchmarkerTile {

    public BenchmarkerControlTileModel(BenchmarkerControlContent content) {
        super(content);
    }

    @Override
    public BenchmarkerControlContent getContent() {
        return (BenchmarkerControlContent) super.getContent();
    }

    @Override
    protected TilePanel createPanel() {
        return new BenchmarkerControlView(this);
    }

    private BenchmarkerControlView getView() {
        return (BenchmarkerControlView) getPanel();
    }

    /**
     * The model that the portfolio and benchmark chosen in the tile are handed to.
     */
    public BenchmarkerModel getStateStore() {
        return getView().getBenchmarkerModel();
    }

    /**
     * Makes the portfolio the one of the tile, as picking it in the selector does.
     */
    public void selectPortfolio(AccountSpec portfolio) {
        new IndexSelectionListener(getView()).accountSelected(portfolio);
    }
}
