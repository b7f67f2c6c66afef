package pelbetec.privatehk;

import jutils.thread.Policy;

import obtator.jutils.LogWriter;

/**
 * Writes the lines queued by a checker to the console log, in the order they were queued.
 */
class LoggingStringListener implements Policy<String>
{
    final SimulationMgr.DLVChecker checker;

    LoggingStringListener(SimulationMgr.DLVChecker checker) {
        this.checker = checker;
    }

    @Override
    public void handle(String line) {
        LogWriter.DEFAULT.write(line);
    }
}
