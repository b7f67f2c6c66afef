package feature.benchmarker.control;

import feature.partitions.PartitionTree;

import javax.swing.SwingUtilities;

import jutils.ValueCallback;

/**
 * Hands each partition tree that the view asked for to the view, on the event thread.
 */
class PartitionUpdateCallback implements ValueCallback<PartitionTree> {
    final BenchmarkerControlView view;

    PartitionUpdateCallback(BenchmarkerControlView view) {
        this.view = view;
    }

    @Override
    public void accept(final PartitionTree tree) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                BenchmarkerControlView.handlePartitionChanged(view, tree);
            }
        });
    }
}
