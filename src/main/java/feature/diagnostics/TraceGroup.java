package feature.diagnostics;

import java.util.List;

/** Grouping of {@link TraceItem}s. */
public interface TraceGroup {
    
    /**
     * Gets the name of this group.
     * 
     * @return a name.
     */
    String getName();
    
    /**
     * Gets the children of the group.
     * 
     * @return children.
     */
    List<? extends TraceItem> getChildren();

    /**
     * Gets the start of the group.
     * 
     * @return the start.
     */
    int getStart();
    
    /**
     * Gets the end of the group.
     * 
     * @return the end.
     */
    int getEnd();
    
}
