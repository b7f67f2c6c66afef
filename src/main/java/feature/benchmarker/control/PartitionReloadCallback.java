package feature.benchmarker.control;

import feature.partitions.PartitionTree;

import javax.swing.SwingUtilities;

import jutils.ValueCallback;

/**
 * Receives the partitions that the view loaded again: the reload is over, and the view follows
 * the new tree.
 */
class PartitionReloadCallback implements ValueCallback<PartitionTree> {
    final BenchmarkerControlView view;

    PartitionReloadCallback(BenchmarkerControlView view) {
        this.view = view;
    }

    @Override
    public void accept(final PartitionTree tree) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                BenchmarkerControlView.setRefreshing(view, false);
                BenchmarkerControlView.handlePartitionChanged(view, tree);
            }
        });
    }
}
