package feature.benchmarker.control;

import feature.benchmarker.BenchmarkerModel;
import feature.benchmarker.BenchmarkerStatus;
import feature.benchmarker.IndexContracts;
import feature.benchmarker.index.IndexContract;

import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The benchmarker model of a control view: it starts on the view's portfolio and benchmark, shows
 * the loading of the indices in the view and hands the loaded indices to the view's header.
 */
class IndexLoader extends BenchmarkerModel {
    final BenchmarkerControlView view;

    IndexLoader(final BenchmarkerControlView view) {
        super(BenchmarkerControlView.getContentOf(view).getPortfolioId(), BenchmarkerControlView.getContentOf(view).getBenchmarkConid(),
                BenchmarkerControlView.getContentOf(view).getBenchmarkExchange());
        this.view = view;
        setStatus(new BenchmarkerStatus() {
            @Override
            public void onLoadStarted() {
                show(true, 0);
            }

            @Override
            public void onProgress(int percent) {
                show(true, percent);
            }

            @Override
            public void onLoadFinished() {
                show(false, 100);
            }
        });
        onInitialization();
    }

    private void show(final boolean loading, final int percent) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                BenchmarkerControlView.getPercentBar(view).setValue(percent);
                BenchmarkerControlView.getProgressPanel(view).setVisible(loading);
                BenchmarkerControlView.getHeaderPanel(view).setVisible(!loading);
                view.revalidate();
            }
        });
    }

    @Override
    protected void onIndexLoaded() {
        final List<IndexContract> contracts = IndexContracts.of(getIndex());
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                BenchmarkerControlView.applyIndexes(view, contracts);
            }
        });
    }
}
