package com.ib.nia.service;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.PdfControlIf;
import com.ib.nia.env.Settings;

/**
 * The service that the analytics engine offers to the application.
 */
@DontObfuscate
public interface NiaService
{
	/** The engine's user settings, which the application changes as the user does. */
	Settings getSettings();

	/**
	 * Subscribes to the channel modes of the model navigation: the context hears of the modes at
	 * once and on each change. The subscription is also a {@link ChannelModeSubscription}, through which
	 * the modes are set.
	 */
	ServiceSubscription subscribe( ChannelModeSubscriber context);

	/** The price distributions and the underlying price subscriptions of the price PDF tool. */
	PriceControl priceControl();

	/** Subscribes the receiver to the model hierarchy until the subscription is cancelled. */
	ServiceSubscription subscribeModelHierarchy( PdfControlIf.HierarchyNotifierIf notifier);
}
