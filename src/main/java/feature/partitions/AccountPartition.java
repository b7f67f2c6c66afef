/*
 * A domain-bound partition slot that pairs a Domain with a market-data contract and builds its
 * OrderHolder from that contract's order key. It reports itself as a domain partition and takes
 * its label from the domain.
 */
package feature.partitions;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;

import jfix.Domain;

import jutils.Strings;

import optionmodel.order.OrderHolder;

public class AccountPartition extends PartitionSlot {

	private final Domain domain;
	private final MarketDataContract portfolio;


	public Domain getDomain() {
		return domain;
	}

	@Override
	public MarketDataContract getPortfolio() {
		return portfolio;
	}

	public MarketDataContract contract() {
		return portfolio;
	}

	@Override
	public boolean isDomainPartition() {
		return true;
	}

	@Override
	public String getLabel() {
		return domain.getLabel();
	}

	public AccountPartition(AccountSpec spec, Domain domain, MarketDataContract portfolio) {
		super(spec, new OrderHolder(portfolio.getOrderKey()));
		this.domain = domain;
		this.portfolio = portfolio;
	}

	@Override
	public void applyQuantity(double qty) {

		// The sign flips when the own contract's domain string differs from this partition's
		// domain, so a qty of 3 reaches the superclass as -3.
		double multiplier = matchesPortfolio(portfolio) ? -1 : 1;

		super.applyQuantity(multiplier * qty);
	}

	@Override
	public boolean matchesPortfolio(MarketDataContract p) {
		String dname = p.getDomain().toString();
		return !Strings.isEqual(dname, domain.toString());
	}

}
