package jclient;

import generictick.GenericTick;

/** Receives each new value of the generic ticks it subscribed to. */
public interface GenericTickListener {
    void onTick(GenericTick tick, PriceSnapshot snapshot);
}
