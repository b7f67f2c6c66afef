package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.refstore.Channel;
import com.ib.nia.refstore.ChannelType;

/**
 * Subscription to the channel modes of the model navigation service, through which the modes are
 * also set.
 */
public interface ChannelModeSubscription {

    /** Sets the mode of the channel of the underlying. */
    void setMode(ContractID contractId, ChannelType channel, Channel.Mode mode);

    /** Ends the subscription. */
    void unsubscribe();
}
