package feature.models.checkbalance;

import jclient.Message;
import jclient.MessageHandler;

/**
 * Hands incoming messages over to the model on the dispatcher.
 */
class RefreshCommand implements MessageHandler
{
    /** The caller */
    final CheckBalanceModel owner;

    RefreshCommand(CheckBalanceModel owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void execute(Message message)
    {
        // Hands each message to the session dispatcher, so the model is refreshed there and not on
        // the delivering thread.
        CheckBalance.getSession().getDispatcher().dispatch(new RefreshTask(this, message));
    }
}
