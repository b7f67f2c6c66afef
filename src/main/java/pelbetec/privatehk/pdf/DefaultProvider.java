/*
 * Provider whose handler is always the shared no-op ResultListener.NONE.
 */
package pelbetec.privatehk.pdf;

final class DefaultProvider implements HandlerProvider {

    @Override public ResultListener getHandler() { 
        return ResultListener.NONE;
    }
    
}
