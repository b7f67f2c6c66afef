/*
 * Hands the export-ready callback to the Swing event thread instead of running it on the caller's
 * thread.
 */
package jtable.export;

import javax.swing.SwingUtilities;

class ReadyPoster implements Runnable {

    final ExportWaiter owner;

    ReadyPoster(ExportWaiter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SwingUtilities.invokeLater(new ReadyRunner(this));
    }
}
