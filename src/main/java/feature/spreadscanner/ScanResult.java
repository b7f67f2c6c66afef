package feature.spreadscanner;

import java.awt.Component;

import jclient.MarketDataContract;

import pelbetec.selection.Context;

import feature.event.SourcedEvent;

/**
 * Tells the tools that a spread was picked from a scan: the preset (scanned row) it came from, its
 * contract and quantity, and the tool it was picked in.
 */
public class ScanResult<T> extends SourcedEvent {

    private final T m_preset;
    private final MarketDataContract m_contract;
    private final Context m_context;
    private final int m_quantity;

    public ScanResult(Component owner, T preset, MarketDataContract contract, Context context, int quantity) {
        super(owner);
        m_preset = preset;
        m_contract = contract;
        m_context = context;
        m_quantity = quantity;
    }

    public T getPreset() {
        return m_preset;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public Context getContext() {
        return m_context;
    }

    public int getQuantity() {
        return m_quantity;
    }
}
