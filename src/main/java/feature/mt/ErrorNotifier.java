/*
 * Runnable that NewsMTBroker.subscribe dispatches to send NewsMessage.ERROR to one listener when
 * it does not deliver or queue that listener.
 */
package feature.mt;

import feature.mt.shared.NewsMessage;

class ErrorNotifier implements Runnable
{
    final NewsMTBroker broker;
    
    final MessageListener listener;
    
    ErrorNotifier(NewsMTBroker broker, MessageListener listener)
    {
        this.broker = broker;
        this.listener = listener;
    }
    
    @Override
    public void run()
    {
        listener.onMessage(NewsMessage.ERROR);
    }
}
