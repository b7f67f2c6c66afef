package feature.diagnostics;

/** Record of a method invocation. */
public interface TraceItem {
    
    /**
     * Gets the file name.
     * 
     * @return a file name.
     */
    String getFileName();
    
    /**
     * Gets the method name.
     * 
     * @return a method name.
     */
    String getMethodName();

    /**
     * Gets the line number.
     * 
     * @return a line number.
     */
    int getLineNumber();
    
    /**
     * Gets the column number.
     * 
     * @return a column number.
     */
    int getColumnNumber();
}
