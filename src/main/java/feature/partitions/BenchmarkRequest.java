/*
 * Asynchronous Double request that asks the on-demand risk service for the NAV of a set of account
 * keys, with a NavSumConsumer given the answer. For a multi spec, or a single account when there
 * is no advisor and the spec is neither all nor combined, it sends one key at once. Otherwise it
 * loads the spec's partition and hands the still empty key set to a PartitionLeafCollector. Static
 * helpers give package classes the private key, send and spec members.
 */
package feature.partitions;

import com.ib.risknav.pfanalytics.PortfolioAnalyticsRequest;

import elradex.AppEnvironment;

import jalrotor.def.AccountSpec;

import java.util.HashSet;
import java.util.Set;

import jutils.async.AsyncRequest;

class BenchmarkRequest extends AsyncRequest<Double> {
	private final AccountSpec spec;
	final BenchmarkNavCache owner;

	private BenchmarkRequest(final BenchmarkNavCache owner, final AccountSpec spec) {
		this.owner = owner;
		this.spec = spec;
	}

	@Override
	public void request() {
		final Set<String> accounts = new HashSet<String>();
		boolean isDUIncluded = spec.isAll() || spec.isCombined();
		boolean isMultiAccount = spec.isMulti();
		if (isMultiAccount) {
			accounts.add(accountKey(spec));
			sendRequest(accounts);
		} else {
			boolean hasAdvisor = BenchmarkNavCache.application().hasAdvisor();
			if (hasAdvisor || isDUIncluded) {
				final Partition model = new Partition(this.spec);
				PartitionContext.instance().loadPartition(model, new PartitionLeafCollector(this, isDUIncluded, accounts));				
			} else {
				accounts.add(accountKey(spec));
				sendRequest(accounts);
			}
		}
	}

	private void sendRequest(final Set<String> accounts) {
		final PortfolioAnalyticsRequest.Builder builder = PortfolioAnalyticsRequest.newBuilder(accounts).nav().id("benchmarker");
		builder.date(null);
		AppEnvironment.instance().initialize();
		AppEnvironment.instance().ondemandRiskServiceMgr().submit(builder.build(), new NavSumConsumer(this, accounts));
	}
	
	private String accountKey(final AccountSpec spec) {
		if (spec.isModel()) {
			// For a model, the account id loses its last character when the spec has a suffix,
			// then .MP. and the name follow, so id U1X with a suffix and name Core gives
			// U1.MP.Core.
			return new StringBuilder().append(spec.hasSuffix() ? spec.getAccountId().substring(0, spec.getAccountId().length() - 1) : spec.getAccountId()).append(".MP.")
					.append(spec.getName()).toString();
		} else if (spec.isAll()) {
			return "All";
		} else {
			return spec.getAccountId();
		}
	}

	// package access for the helper classes
	BenchmarkRequest(final BenchmarkNavCache owner, final AccountSpec spec, final PartitionAccessTag access) {
		this(owner, spec);
	}

	static String accountKeyOf(final BenchmarkRequest request, final AccountSpec spec) {
		return request.accountKey(spec);
	}

	static void sendRequest(final BenchmarkRequest request, final Set accounts) {
		request.sendRequest(accounts);
	}

	static AccountSpec specOf(final BenchmarkRequest request) {
		return request.spec;
	}
}
