package jclient;

import elrelin.ProcessEvent;

/** Receives the security definitions that answer a request. */
public interface ProcessListener {
    void process(ProcessEvent event);
}
