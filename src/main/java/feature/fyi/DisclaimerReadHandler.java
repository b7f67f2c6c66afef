/*
 * Request handler that first runs the base acknowledgement handling and then turns on the popup of
 * the held subscription if it is a NotificationType. Any other kind of subscription is left
 * unchanged.
 */
package feature.fyi;

class DisclaimerReadHandler extends FyiRequestHandler
{
	final FyiManager parent;
	final NotifyingSubscription state;
	
	DisclaimerReadHandler(final FyiManager fyiManager, final String text, final NotifyingSubscription state) {
		super(fyiManager, text);
		this.parent = fyiManager;
		this.state = state;
	}
    
    @Override
    public void onAcknowledged(final int requestId) {
        // The base handling runs before the popup flag is touched.
        super.onAcknowledged(requestId);
        
        NotifyingSubscription current = this.state;
        if ( ! FyiService.flowFlag ) {
          if ( current instanceof NotificationType == false ) {
            return ;
          }
          current = this.state;
        }
        if ( current instanceof NotificationType ) { ((NotificationType)current).setPopup(true); }
    }
}
