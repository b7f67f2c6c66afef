/*
 * Map from a content-compared int-array key to a ThreadStack, with no added behaviour.
 */
package feature.diagnostics;

import java.util.HashMap;

class ThreadSampleMap extends HashMap<IntArrayKey, ThreadStack> {
}
