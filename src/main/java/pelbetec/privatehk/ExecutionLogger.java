/*
 * Callback for incoming text messages: writes each one to the owner's log, then hands it to the
 * application context.
 */
package pelbetec.privatehk;

import jclient.AppContext;

import jfix.TextCodec;

class ExecutionLogger  implements jalrotor.models.Callback<TextCodec>
{
    final AppContext context;
    final SimulationMgr.SimulateServerMessage owner;

    ExecutionLogger(SimulationMgr.SimulateServerMessage owner, AppContext context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void execute(TextCodec message) {
        // The write comes first, so a message is recorded even if the context's handling throws.
        this.owner.log().write(message.toString());
        this.context.onMessage(message);
    }
}
