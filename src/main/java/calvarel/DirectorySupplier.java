/*
 * Supplies the shared Directory instance, fetched anew on each call.
 */
package calvarel;

import com.ib.jolt.util.Supplier;

final class DirectorySupplier implements Supplier<Directory> {

    @Override
    public Directory get() {
        return Directory.getInstance();
    }

}
