/*
 * Provides a set of newswires from its implementor.
 */
package veldaren.wintab;

import feature.rss.newswire.Newswire;

import java.util.Set;

public interface WintabNewswireSource {

	Set<Newswire> getNewswires();
}
