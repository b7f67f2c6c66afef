package app.altatec.chart;

import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;

import feature.volatilitylab.base.OptionTickRequest;

import generictick.EventTypes;

import ia.altatec.Log;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import jclient.MarketDataContract;

import obtator.jutils.thread.Scheduler;

/** Requests volatility for a contract, moving on to the next fallback request every two seconds
 * until the fallbacks are exhausted.
 */
class VolatilityFetcher
			implements Destroyable
		{
			// fields
			private final MarketDataContract contract;
			/**
			 * Receives the volatility value.
			 */
			private final Consumer<Double> ivConsumer;
			private final String        key;
			/**
			 * Polled by both the constructor and the timer thread, so a thread-safe queue is used.
			 */
			private final Queue<RequestFallback> fallbacks;
			private final AtomicReference<OptionTickRequest>    currentRequest = new AtomicReference<OptionTickRequest>();
			private final AtomicBoolean destroyed = new AtomicBoolean();
			/**
			 * Fires every 2000 ms and calls requestNext, which moves on to the next fallback.
			 */
			private final Scheduler     timer = Scheduler.create( 2000, new FetcherRetryTask( this));
		
			/** Constructor. */
			public VolatilityFetcher(MarketDataContract con, MarketDataContract norm, String outKey, Consumer<Double> outCons) {
				contract = con;
		        // The key gets a "STD/" prefix and is used for logging and to name each request.
		        key = "STD/" + outKey;
		        ivConsumer = outCons;
				// create the list of requests to make
				fallbacks = new LinkedBlockingQueue<RequestFallback>( Arrays.asList(
						new RequestFallback( con, EventTypes.CONTRACT_IV),
						new RequestFallback( con, EventTypes.CONTRACT_IV_FALLBACK),
						new RequestFallback( norm, EventTypes.NORMALIZED_IV),
						new RequestFallback( norm, EventTypes.NORMALIZED_IV_FALLBACK) ) );
		
				// Must come last. It needs fallbacks and the timer, and it passes this to a new
				// request before construction ends.
				requestNext();
			}
		
			@Override
			public synchronized void destroy() {
				// Without ChartView.stop, getAndSet makes the teardown run only once, even if
				// destroy is called from several threads.
				if (ChartView.stop || ! destroyed.getAndSet( true) ) {
					// destroy the periodic task
					timer.cancel();
		
					// destroy current request
					Destroyables.silentDestroy( currentRequest.getAndSet( null) );
				}
			}
		
			/** Request volatility data for the next contract/tick type in the collection.
			 *  Start the cycle of requests.
			 *  Called by retry-request thread in timer or initially from the constructor. */
			synchronized void requestNext() {
				// A fetcher that has been destroyed makes no new request.
				if (! ChartView.stop && destroyed.get() ) {
					return;
				}

				RequestFallback fb = fallbacks.poll();

				// is the collection exhausted?
				if (! ChartView.stop && fb == null) {
					// Four ticks use up the four fallbacks. The fifth call stops the timer.
					Log.d( key, "fallbacks exhausted", contract);
		
					// cancel the periodic task
					timer.cancel();
					return;
				}
		
				// IV request for the current fallback
				IvRequest request = new IvRequest( this, fb.getTickType() + "/" + key, fb.getContract(), fb.getTickType() );
				// At most one request is live: a new one replaces the previous one, which is then
				// destroyed.
				Destroyables.silentDestroy( currentRequest.getAndSet( request) ); // store; destroy previous
		
				Log.d( key, "request IV", contract, fb.getContract(), fb.getTickType() );
		
				// subscribe() after storing into field
				request.subscribe();
				
				// schedule this task to run again in 2 seconds
				timer.schedule();
			}

			static MarketDataContract getContract(VolatilityFetcher fetcher) {
				return fetcher.contract;
			}

			static Consumer<Double> getIvConsumer(VolatilityFetcher fetcher) {
				return fetcher.ivConsumer;
			}
		}
