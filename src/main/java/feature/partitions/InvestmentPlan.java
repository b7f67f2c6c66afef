/*
 * Immutable result of an investment plan request, built in one of two forms. The name-only form is
 * the one the plan-created listener logs as an error message. The full form carries the transfers,
 * orders and delete flag.
 */
package feature.partitions;

import java.util.List;

import jclient.Quote;

import jfix.Transfer;

// represents the outcome of a request to create an investment plan
public class InvestmentPlan 
{
	private final Partition session;
	private final String name;
	private final jfix.Transfer baseTransfer;
	private final List<Transfer> otherTransfers;
	private final List<Quote> orders;
	private final boolean toBeDeleted;
	

	public Partition getSession() {
		return session;
	}


	public String getName() {
		return name;
	}


	public jfix.Transfer getBaseTransfer() {
		return baseTransfer;
	}


	public List<Transfer> getOtherTransfers() {
		return otherTransfers;
	}


	public List<Quote> getOrders() {
		return orders;
	}


	public boolean isModelToBeDeleted() {
		return toBeDeleted;
	}


	/**
	 * The name-only form leaves the transfers and orders null, so callers must check the name
	 * before reading the lists.
	 */
	public InvestmentPlan(Partition session, String name) {
		this.session = session;
		this.name = name;
		baseTransfer = null;
		otherTransfers = null;
		orders = null;
		toBeDeleted = false;
	}


	/**
	 * The full form sets the name to null, which the plan-created listener reads as success.
	 */
	public InvestmentPlan(Partition session, Transfer baseTransfer,
			List<Transfer> otherTransfers, List<Quote> orders, boolean modelToBeDeleted) {
		this.session = session;
		this.baseTransfer = baseTransfer;
		this.otherTransfers = otherTransfers;
		this.orders = orders;
		this.name = null;
		this.toBeDeleted = modelToBeDeleted;
	}


	
}
