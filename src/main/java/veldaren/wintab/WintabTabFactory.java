package veldaren.wintab;

import java.util.List;

/**
 * Creates contexts for {@link AbstractWintabTab wintab tabs}.
 */
public interface WintabTabFactory {

    /**
     * Creates the context of a new {@link AbstractWintabTab tab}. 
     */
	WindowTabContext createContext (WintabSource owner);
	
	/**
	 * Lists the contexts of tabs to create for the given owner.
	 */
	List<WindowTabContext> createInitialContexts(WintabSource owner);

	/**
	 * Returns the context that answers the request, or null.
	 */
	WindowTabContext findContext(WintabRequest request);

	/**
	 * Returns every context that answers the request.
	 */
	List<WindowTabContext> findContexts(WintabRequest request);
}
