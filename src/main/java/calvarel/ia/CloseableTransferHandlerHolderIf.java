package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

import javax.swing.TransferHandler;

/**
 * Holds a transfer handler until it is closed.
 */
@DontObfuscate
public interface CloseableTransferHandlerHolderIf {

    TransferHandler getTransferHandler();

    void close();
}
