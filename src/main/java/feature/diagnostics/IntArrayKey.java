/*
 * Wraps an int array as a hash-map key compared by content, with the hash computed once at
 * construction.
 */
package feature.diagnostics;

import java.util.Arrays;

class IntArrayKey {

    private final int hash;
    private final int[] values;

    public IntArrayKey(int[] values) {
        // The array is stored as given, so changing it after use as a key breaks lookups.
        this.values = values;
        hash = Arrays.hashCode(this.values);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        IntArrayKey key = (IntArrayKey) o;
        return Arrays.equals(values, key.values);
    }

}
