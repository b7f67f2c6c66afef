/*
 * Builds an untransmitted spread order for each request, taking the account from allocation
 * settings or the session default, and submits it with a SpreadScannerOrderListener. Margin
 * what-if requests are funnelled through a lazily built RequestCoalescer. After destroy, the
 * coalescer is dropped and later requests get EMPTY_RESULT or are ignored.
 */
package feature.spreadscanner;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.OrderCreator;
import jclient.Quote;
import jclient.order.OcoScope;
import jclient.order.WhatIfOrderType;

import jfa.allocations.AllocationParams;

import jfix.MarginWhatIfAnswer;
import jfix.TextCodec;

import jibtypes.OrderState;

import jutils.ErrorLog;
import jutils.RequestCoalescer;

import trader.order.OrderSource;
import trader.order.OrderSubmitter;
import trader.order.proc.OrderValidationMode;
import trader.order.proc.SubmitOptions;

import obtator.trader.common.DerivativeManagerHolder;

public class SpreadScannerWhatIfRequester implements DerivativeManagerHolder
{
	public SpreadScannerWhatIfRequester()
	{
	}

	private static AppContext getSession()
	{
		return AppContext.getInstance();
	}

	private static OrderSubmitter getOrderHandler()
	{
		return getSession().getOrderSubmitter();
	}

	public void setAllocationParams(AllocationParams allocationParams)
	{
		this.allocationParams = allocationParams;
	}

	public void requestSpread(SpreadRequest request, Callback< MarginWhatIfAnswer> callback )
	{
		OrderCreator orderCreator = new OrderCreator(getDefaultScope());

		orderCreator.setTransmit(false);

		final AllocationParams checkedAllocationParams = allocationParams;

		// No params or disabled params use the session default account. Enabled params supply
		// their own account, then either attach the params or, when the session uses its default
		// account, replace the account with that default.
		if ( allocationParams == null )
			orderCreator.setAccount(getSession().getDefaultAccount());
		else
		{
			if ( !allocationParams.isEnabled() )
				orderCreator.setAccount(getSession().getDefaultAccount());
			else
			{
				orderCreator.setAccount( checkedAllocationParams.getAccount() );

				if( ! getSession().useDefaultAccount())
					orderCreator.setAllocationParams( checkedAllocationParams);
				else
					orderCreator.setAccount(getSession().getDefaultAccount());
			}
		}

		// With no account, the callback receives the shared EMPTY_RESULT at once and no order is
		// submitted.
		if ( orderCreator.getAccount() == null)
		{
			callback.execute( EMPTY_RESULT);
		}
		else
		{
			int private_leg_attribute = request.getQuantity();

			// The sign of the quantity sets the side: -3 gives side '2' with quantity 3, 5 gives
			// side '1' with quantity 5, and 0 falls to side '2'.
			orderCreator.setSide(private_leg_attribute > 0 ? '1' : '2');
			orderCreator.setQuantity(Math.abs( request.getQuantity()));
			orderCreator.setOrderState(OrderState.NEW);
			orderCreator.setHidden(false);
			orderCreator.setTransmit(false);

			if ( request.getReference() != null)
				orderCreator.getOrderExtras().setReference( request.getReference().getData());

			getOrderHandler().submitSpreadOrder( request.getContract() , orderCreator, new SpreadScannerOrderListener(this, callback));
		}
	}

	/**
	 * A second call returns at once. The destroyed flag also keeps requestCached and
	 * requestMarginWhatIf from reaching the coalescer or the order submitter later.
	 */
	@Override public void destroy()
	{
		if ( destroyed)
			return;

		destroyed = true;

		if ( pendingRequests == null)
			return;

		pendingRequests.destroy();

		pendingRequests = null;

	}

	protected OrderSource getDefaultScope()
	{
		return OrderSource.SPREAD_SCANNER;
	}

	private void requestCached(Quote quote, Callback<MarginWhatIfAnswer> callback )
	{
		// A quote with contract id 0 whose account is an allocation group, or any request after
		// destroy, is answered with EMPTY_RESULT without touching the coalescer.
		boolean checkedForValidity = quote.getContractId() == 0 && AllocationParams.isAllocationGroup( quote.getAccount() );

		if ( checkedForValidity || destroyed )
			callback.execute(EMPTY_RESULT);
		else
		{
			if ( pendingRequests == null)
				pendingRequests = new RequestCoalescer<Quote, MarginWhatIfAnswer>(new MarginRequestHandler(this, null));

			pendingRequests.request( quote, callback);
		}
	}

	private void requestMarginWhatIf(Quote request, Callback<MarginWhatIfAnswer> callback )
	{
		// After destroy, the request is dropped and the callback is not invoked.
		if ( destroyed)
			return;

		request.setWhatIfType(WhatIfOrderType.MARGIN_REQUIREMENTS);

		OrderSubmitter orderHandler = getOrderHandler();

		boolean sent = orderHandler.placeOrder(request, request ,
				OcoScope.MANUAL_OCO_INDEPENDENT,
				new WhatIfResultHandler(callback),
				OrderValidationMode.SILENT , SubmitOptions.DEFAULT );

		// The boolean is joined directly before the text, giving for instance trueSpreadWhatIf
		// request for followed by the quote.
		ErrorLog.log(sent + "SpreadWhatIf request for " + request);
	}

	/**
	 * Package-level access to the private requests, for OrderResultTask and MarginRequestHandler.
	 */
	static void requestCached(SpreadScannerWhatIfRequester owner, Quote quote, Callback<MarginWhatIfAnswer> callback)
	{
		owner.requestCached(quote, callback);
	}

	static void requestMarginWhatIf(SpreadScannerWhatIfRequester owner, Quote request, Callback<MarginWhatIfAnswer> callback)
	{
		owner.requestMarginWhatIf(request, callback);
	}

	private boolean destroyed;

	private RequestCoalescer<Quote, MarginWhatIfAnswer> pendingRequests;

	static final MarginWhatIfAnswer EMPTY_RESULT = new MarginWhatIfAnswer(new TextCodec());

	private AllocationParams allocationParams;

	public static final SpreadScannerWhatIfRequester NO_OP = new SpreadScannerNoOpWhatIfRequester();
}
