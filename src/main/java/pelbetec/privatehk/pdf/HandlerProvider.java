/*
 * Supplies the ResultListener to use; DEFAULT_HANDLER hands out the no-op listener.
 */
package pelbetec.privatehk.pdf;

public interface HandlerProvider {
    static final String ANALYZER_NAME = "SpreadAnalyzerStress";
    static final HandlerProvider DEFAULT_HANDLER = new DefaultProvider(); 
    
    public ResultListener getHandler();
}
