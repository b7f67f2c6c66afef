/*
 * Answers a portfolio analytics request with either success, carrying a date, or rejection,
 * carrying a reason. isError is decided only by whether the reject reason is non-null. Portfolios
 * and NAVs by account start empty and are only handed out as read-only views.
 */
package com.ib.risknav.pfanalytics;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Maps;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@DontObfuscate
public final class PortfolioAnalyticsResponse {
	private final String			requestId;
	private final String			rejectReason;
	private final String			date;
	private final List<Portfolio>	portfolios	= new LinkedList<>();
	private final Map<String, Nav>	navByAccount;

	public static PortfolioAnalyticsResponse success(final PortfolioAnalyticsRequest request, final String date) {
		// The request id is copied so the answer can be matched to its request. The reject reason
		// stays null, which makes isError false.
		return SuccessResponseFactory.create(request.getRequestId(), date);
	}

	public static PortfolioAnalyticsResponse rejected(final PortfolioAnalyticsRequest request, final String rejectReason) {
		// The date is null here. Passing a null reason would produce a response that isError
		// reports as a success.
		return new PortfolioAnalyticsResponse(request.getRequestId(), rejectReason, null);
	}

	private PortfolioAnalyticsResponse(final String requestId, final String rejectReason, final String date) {
		navByAccount = Maps.newTreeMap();
		this.requestId = requestId;
		this.rejectReason = rejectReason;
		this.date = date;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getDate() {
		return date;
	}

	public List<Portfolio> getPortfolios() {
		return Collections.unmodifiableList(portfolios);
	}

	public Map<String, Nav> getNavByAccount() {
		return Collections.unmodifiableMap(navByAccount);
	}

	public boolean isError() {
		return rejectReason != null;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	@Override public String toString() {
		// A rejection with id 7 and reason "bad" prints "7:bad". A success prints the id, then
		// date, portfolios and NAV map separated by slashes.
		return requestId + ":" + (isError() ? rejectReason : date + "/" + portfolios + "/" + navByAccount);
	}

	/** Makes the successful responses, which start without portfolios and NAVs. */
	private static final class SuccessResponseFactory {
		static PortfolioAnalyticsResponse create(final String requestId, final String date) {
			return new PortfolioAnalyticsResponse(requestId, null, date);
		}
	}
}
