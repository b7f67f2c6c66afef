package jclient;

import elrelin.ProcessEvent;

/**
 * Processes the answer to a contract definition request.
 */
public interface ProcessCallback {
    void process(ProcessEvent event);
}
