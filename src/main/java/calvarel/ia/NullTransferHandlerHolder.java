/*
 * A holder with nothing to release: close does nothing and getTransferHandler returns null.
 */
package calvarel.ia;

import javax.swing.TransferHandler;

final class NullTransferHandlerHolder implements CloseableTransferHandlerHolderIf {

    @Override
    public void close() {
        
    }

    @Override
    public TransferHandler getTransferHandler() {
        return null;
    }
    
}
