/*
 * Turns partition messages for a PartitionPage into contract resolution requests, each made by a
 * task built from the message scope, the page's partition and the default position filter. A model
 * change is first checked and registered with the page's request tracker, and its contract ids and
 * subscribers are resolved; PartitionRefreshAction then applies the result to the matching row.
 * Partition contents supply ids from their positions and subscriber strings from their quotes,
 * finishing with PartitionUpdateTask.
 */
package feature.partitions.ui;

import feature.partitions.AccountPartition;
import feature.partitions.Partition;
import feature.partitions.PartitionContents;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionSlot;
import feature.partitions.PartitionTask;
import feature.partitions.PartitionVisitor;
import feature.partitions.PositionFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jclient.MarketDataContract;

import jutils.thread.Task;

import obtator.jutils.CollectionUtils;

class ModelPartitionLoader implements PartitionVisitor {

	final PartitionPage page;

	ModelPartitionLoader(PartitionPage portfoliopartitionpage) {
		page = portfoliopartitionpage;
	}

	@Override
	public void visitModel(final PartitionChange request) {
		PartitionPage.checkInput(page, request);
		// The tag suffix _1 separates this loader's registrations from PartitionDataLoader's,
		// which use _2.
		request.register(PartitionPage.getRequestTracker(), PartitionPage.class.getSimpleName() + "_1");
		// One map instance goes to both the task and the callback, so the callback reads whatever
		// the task put into it.
		final HashMap<Integer, MarketDataContract> contracts = new HashMap<>();
		PositionFilter filter = PositionFilter.DEFAULT_FILTER;
		Partition spec = PartitionPage.getPartition(page);
		PartitionTask resolver = PartitionPage.getTaskFactory(page).createTask(request.getScope(), spec, filter);
		resolver.resolve(request.getContractIds(), contracts, request.getSubscribers(),
				new PartitionRefreshAction(this, request, contracts));
	}

	@Override
	public void visitPartition(final PartitionContents output) {
		// Nothing is resolved when positions, quotes and balances are all null or empty; balances
		// take part only in this check and are never resolved.
		if (!(CollectionUtils.isNullOrEmpty(output.getPositions()) && CollectionUtils.isNullOrEmpty(output.getQuotes())
				&& CollectionUtils.isNullOrEmpty(output.getBalances()))) {
			final HashMap<Integer, MarketDataContract> contracts = new HashMap<>();
			final List<Integer> contractIds = new ArrayList<>(output.getPositions().size());
			final List<String> subscribers = new ArrayList<>(output.getQuotes().size());

			for (PartitionSlot next : output.getPositions()) {
				contractIds.add(next.getContractId());
			}

			for (AccountPartition domain : output.getQuotes()) {
				// Each quote adds its domain's string form as one subscriber, in list order.
				subscribers.add(domain.getDomain().toString());
			}

			PositionFilter filter = PositionFilter.DEFAULT_FILTER;
			Partition spec = PartitionPage.getPartition(page);
			PartitionTask resolver = PartitionPage.getTaskFactory(page).createTask(output.getScope(), spec, filter);
			resolver.resolve(contractIds, contracts, subscribers,
					new PartitionUpdateTask(this, output, contracts));
		}
	}

	@Override
	public boolean isDone() {
		// Reports finished at once and offers no task.
		return true;
	}

	@Override
	public Task<Object> getTask() {
		return null;
	}
}
