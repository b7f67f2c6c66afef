package com.ib.nia.service;

import com.ib.jolt.ref.InstrumentRef;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.refstore.ChannelMode;

import java.util.Map;

/**
 * Subscriber to the channel modes of the model navigation service.
 */
public abstract class ChannelModeSubscriber {

    /**
     * Called with the default modes by underlying and the modes set for single instruments.
     */
    public abstract void onChannelModes(Map<ContractID, ChannelMode> contractModes, Map<InstrumentRef, ChannelMode> onlyContractModes);
}
