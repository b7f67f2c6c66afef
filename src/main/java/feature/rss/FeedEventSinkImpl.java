/*
 * Dispatches an ErrorLogTask carrying the event message only while the profile is subscribed;
 * otherwise the event is dropped.
 */
package feature.rss;

import jutils.ErrorLog;

final class FeedEventSinkImpl implements FeedEventSink{


	final UserProfile profile;
	final Object context;
	

	FeedEventSinkImpl(UserProfile profile, Object context) {
		this.profile = profile;
		this.context = context;
	}

	@Override
	public void onProfileEvent(String eventMessage, String lineData) {
		if(profile.isSubscribed()){

			ErrorLog.dispatch( new ErrorLogTask(this, eventMessage));
		}
	}
	
}
