/*
 * Resolves contracts for partition messages using one PartitionTask given at construction, and
 * passes the results to a PartitionHandler. A model change is checked and registered with the
 * page's request tracker under the _2 tag, and its ids and subscribers are resolved;
 * PartitionModelRefresh then calls onModel. Partition contents with any positions, quotes or
 * balances are resolved from the positions' contract ids and the quotes' domain strings, after
 * which PartitionSetRefresh calls onPartitions.
 */
package feature.partitions.ui;

import feature.partitions.AccountPartition;
import feature.partitions.Partition;
import feature.partitions.PartitionContents;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionSlot;
import feature.partitions.PartitionTask;
import feature.partitions.PartitionVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.MarketDataContract;

import jutils.thread.Task;

import obtator.jutils.CollectionUtils;

class PartitionDataLoader implements PartitionVisitor {
	/**
	 * Handed unchanged to the handler by both callbacks.
	 */
	final Partition partition;
	final PartitionTask service;
	final PartitionPage page;
	final PartitionHandler handler;

	PartitionDataLoader(PartitionPage owner, PartitionTask service, PartitionHandler handler, Partition partition) {
		page = owner;
		this.service = service;
		this.handler = handler;
		this.partition = partition;
	}

	@Override
	public void visitModel(PartitionChange request) {
		PartitionPage.checkInput(page, request);
		request.register(PartitionPage.getRequestTracker(), PartitionPage.class.getSimpleName() + "_2");
		final HashMap<Integer, MarketDataContract> contracts = new HashMap<>();
		// The callback holds the same map that is given to the service, so the handler receives
		// whatever the service put into it.
		Runnable refresh = new PartitionModelRefresh(this, request, contracts);
		service.resolve(request.getContractIds(), contracts, request.getSubscribers(), refresh);
	}

	@Override
	public void visitPartition(final PartitionContents output) {
		// When all three lists are null or empty, nothing is resolved and the handler is not
		// called.
		if (!(CollectionUtils.isNullOrEmpty(output.getPositions()) && CollectionUtils.isNullOrEmpty(output.getQuotes()) && CollectionUtils.isNullOrEmpty(output.getBalances()))) {
			Map<Integer, MarketDataContract> contracts = new HashMap<>();
			final List<Integer> contractIds = new ArrayList<>(output.getPositions().size());
			List<String> subscribers = new ArrayList<>(output.getQuotes().size());

			for (PartitionSlot next : output.getPositions()) {
				contractIds.add(next.getContractId());
			}

			for (AccountPartition domain : output.getQuotes()) {
				subscribers.add(domain.getDomain().toString());
			}

			Runnable refresh = new PartitionSetRefresh(this, output, contracts);
			service.resolve(contractIds, contracts, subscribers, refresh);
		}
	}

	@Override
	public boolean isDone() {
		return true;
	}

	@Override
	public Task<Object> getTask() {
		return null;
	}
}
