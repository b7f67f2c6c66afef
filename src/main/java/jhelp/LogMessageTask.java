/*
 * Runnable that, when run, logs its stored message through the AppContext singleton.
 */
package jhelp;

import jclient.AppContext;

class LogMessageTask implements Runnable {
    final HelpManager owner;
    final String message;

    LogMessageTask(HelpManager owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        AppContext.instance().log(this.message);
    }
}
