package feature.probabilitylab;

import elrelin.ProcessEvent;

/**
 * Receives the option chain of an underlying that OptionChainRequester asked for.
 */
public interface OptionChainCallback
{
   void onChainReceived(ProcessEvent chain);
}
