/*
 * Runnable that delivers one payload event to its CompositionTilePanel through dispatchEventTo, on
 * whichever thread runs it.
 */
package feature.pb.ui.tile_composition;

import feature.event.PayloadEvent;

class CompositionEventTask
    implements Runnable
{
    final PayloadEvent event;
    final CompositionTilePanel owner;

    CompositionEventTask(CompositionTilePanel compositiontilepanel, PayloadEvent payloadevent)
    {
        owner = compositiontilepanel;
        event = payloadevent;
    }
    
    @Override
    public void run()
    {
        CompositionTilePanel.dispatchEventTo(owner, event);
    }
}
