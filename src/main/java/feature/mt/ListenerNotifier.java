/*
 * Runnable that delivers one captured message to one listener on the dispatcher; sendSubscriptions
 * creates one per waiting listener with the message current at that point.
 */
package feature.mt;

import feature.mt.shared.NewsMessage;

class ListenerNotifier implements Runnable
{
    final NewsMTBroker broker;
    
    final MessageListener listener;
    
    final NewsMessage message;
    
    ListenerNotifier(NewsMTBroker broker, MessageListener listener, 
            NewsMessage message)
    {
        this.broker = broker;
        this.listener = listener;
        this.message = message;
    }
    
    @Override
    public void run()
    {
        listener.onMessage(message);
    }
}
