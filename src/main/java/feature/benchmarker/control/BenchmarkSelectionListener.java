package feature.benchmarker.control;

import feature.benchmarker.index.IndexContract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Makes the index picked in the header the benchmark of the view and of its model.
 */
class BenchmarkSelectionListener implements ActionListener {
    final BenchmarkerControlView view;

    BenchmarkSelectionListener(BenchmarkerControlView view) {
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        IndexContract index = BenchmarkerControlView.getHeader(view).getSelected();
        if (index == null) {
            return;
        }
        BenchmarkerControlView.applyIndex(view, index);
        view.getBenchmarkerModel().setContract(index.getConid(), index.getExchange());
    }
}
