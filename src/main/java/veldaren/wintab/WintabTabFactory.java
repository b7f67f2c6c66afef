package veldaren.wintab;

import java.util.List;

/**
 * Creates contexts for {@link AbstractWintabTab wintab tabs}.
 */
public interface WintabTabFactory {

    /**
     * Creates the context of a new {@link AbstractWintabTab tab}. 
     */
	WintabContext2 createContext (WintabSource owner);
	
	/**
	 * Lists the contexts of tabs to create for the given owner.
	 */
	List<WintabContext2> createInitialContexts(WintabSource owner);

	/**
	 * Returns the context that answers the request, or null.
	 */
	WintabContext2 findContext(WintabRequest request);

	/**
	 * Returns every context that answers the request.
	 */
	List<WintabContext2> findContexts(WintabRequest request);
}
