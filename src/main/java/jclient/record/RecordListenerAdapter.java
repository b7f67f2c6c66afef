package jclient.record;

import jclient.MarketUpdate;

/** A record listener that ignores every change; subclasses handle the ones they need. */
public class RecordListenerAdapter implements RecordListener {
    @Override
    public void onChange(MarketUpdate update) {
    }
}
