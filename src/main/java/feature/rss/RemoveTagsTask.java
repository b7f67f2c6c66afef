package feature.rss;

/**
 * Removes all tags of a closed batch on the task queue, then runs the follow-up, if any.
 */
class RemoveTagsTask implements Runnable {
	final NewsSubscriber owner;
	final TagBatch batch;
	final Runnable then;

	RemoveTagsTask(NewsSubscriber owner, TagBatch batch, Runnable then) {
		this.owner = owner;
		this.batch = batch;
		this.then = then;
	}

	@Override
	public void run() {
		owner.removeAllTags(batch);
		if (then != null) {
			then.run();
		}
	}
}
