package feature.rss;

import jclient.AppContext;
import jclient.MarketDataContract;

/**
 * The news tag services of the session: tag batches are made and applied through its subscriber.
 */
public class NewsServices {
	private final NewsTagServices tagServices;
	private final NewsSubscriber subscriber;

	public NewsServices(NewsTagServices tagServices) {
		this.tagServices = tagServices;
		this.subscriber = new NewsSubscriber(tagServices);
	}

	public NewsTagServices tagServices() {
		return tagServices;
	}

	public TagBatch createBatch() {
		return subscriber.newBatch();
	}

	/**
	 * Adds the batch's tags to the store or removes them; asynchronously on the task queue when
	 * asked.
	 */
	public void applyBatch(final TagBatch batch, final boolean adding, boolean async) {
		if (async) {
			AppContext.getInstance().post(new Runnable() {
				@Override
				public void run() {
					subscriber.applyBatch(batch, adding);
				}
			});
		} else {
			subscriber.applyBatch(batch, adding);
		}
	}

	/** Adds the tags of the contract to the batch. */
	public void addContract(TagBatch batch, MarketDataContract contract) {
		subscriber.addContract(batch, contract);
	}

	/** Removes the contract's tags from the batch, and from the store when no batch uses them. */
	public void removeContract(TagBatch batch, MarketDataContract contract) {
		subscriber.removeContractTags(batch, contract, null);
	}

	/** Enables or disables the batch and applies it accordingly. */
	public void setBatchEnabled(TagBatch batch, boolean enabled) {
		batch.setEnabled(enabled);
		applyBatch(batch, enabled, false);
	}
}
