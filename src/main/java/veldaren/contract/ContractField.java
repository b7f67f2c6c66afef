package veldaren.contract;

import java.awt.datatransfer.DataFlavor;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

/**
 * A field in which a contract symbol is typed. A holder registered for it lets symbols be dropped
 * on it as well.
 */
public class ContractField extends JTextField
{
    public ContractField(int columns)
    {
        super(columns);
    }

    /**
     * Lets text be dropped on the holder; it goes into the contract field inside the holder.
     */
    public static void register(final JComponent holder)
    {
        holder.setTransferHandler(new TransferHandler()
        {
            @Override
            public boolean canImport(TransferSupport support)
            {
                return support.isDataFlavorSupported(DataFlavor.stringFlavor);
            }

            @Override
            public boolean importData(TransferSupport support)
            {
                ContractField field = find(holder);
                if (field == null)
                    return false;
                try {
                    field.setText(String.valueOf(support.getTransferable().getTransferData(DataFlavor.stringFlavor)));
                    field.postActionEvent();
                    return true;
                }
                catch (Exception e) {
                    return false;
                }
            }
        });
    }

    private static ContractField find(JComponent holder)
    {
        for (java.awt.Component c : holder.getComponents()) {
            if (c instanceof ContractField)
                return (ContractField) c;
            if (c instanceof JComponent) {
                ContractField f = find((JComponent) c);
                if (f != null)
                    return f;
            }
        }
        return null;
    }
}
