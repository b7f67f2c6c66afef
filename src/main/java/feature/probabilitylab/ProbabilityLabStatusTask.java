/*
 * Shows the user a message about a contract in the lab. run picks the supported-contract text or
 * the other-contract text by whether ProbLabContracts supports the position. When the controller
 * has a tab frame, run queues a ProbabilityLabTextCopier on that frame to display the text.
 */
package feature.probabilitylab;

import jclient.Contract;

import trader.common.tag.TextTag;
import trader.common.tag.Texts;
import trader.tab.TabFrame;

class ProbabilityLabStatusTask implements Runnable {

    final Contract position;
    final ProbLabController owner;

    ProbabilityLabStatusTask(ProbLabController owner, Contract position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {

        TextTag text =
                ProbLabContracts.isSupported(position)
                        ? Texts.SUPPORTED_CONTRACT_MESSAGE
                        : Texts.OTHER_CONTRACT_MESSAGE;

        TabFrame tab = owner.getTabFrame();

        if (ProbLabController.flag
                || tab != null) {
            tab.runTask(new ProbabilityLabTextCopier(this, text));
        }
    }
}
