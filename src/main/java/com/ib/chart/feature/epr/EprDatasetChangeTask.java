package com.ib.chart.feature.epr;

/**
 * Tells the dataset's listeners that its items changed; run on the event thread.
 */
class EprDatasetChangeTask implements Runnable {
	final EprDataset dataset;

	EprDatasetChangeTask(EprDataset dataset) {
		this.dataset = dataset;
	}

	@Override
	public void run() {
		EprDataset.fireChanged(dataset);
	}
}
