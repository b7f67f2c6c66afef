package veldaren.contract;

import java.awt.datatransfer.DataFlavor;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Lets contracts be dropped on a component as text: the text dropped is kept in the client
 * property DROPPED_CONTRACT, whose listeners hear of it.
 */
public final class ContractDropSupport
{
    /** The client property that holds the text of the contract dropped last. */
    public static final String DROPPED_CONTRACT = "ContractDropSupport.droppedContract";

    private ContractDropSupport()
    {
    }

    public static void install(final JComponent target)
    {
        target.setTransferHandler(new TransferHandler()
        {
            @Override
            public boolean canImport(TransferSupport support)
            {
                return support.isDataFlavorSupported(DataFlavor.stringFlavor);
            }

            @Override
            public boolean importData(TransferSupport support)
            {
                try {
                    Object text = support.getTransferable().getTransferData(DataFlavor.stringFlavor);
                    target.putClientProperty(DROPPED_CONTRACT, text);
                    return true;
                }
                catch (Exception e) {
                    return false;
                }
            }
        });
    }
}
