/*
 * Binds a partition to a callback so the pair can be fired later; each call to fire passes the
 * same partition again.
 */
package feature.partitions;

import jutils.ValueCallback;

public class CallbackNotifier {

    private final  Partition node;
    private final  ValueCallback<Partition> callback;

    public CallbackNotifier(final Partition m_node, final ValueCallback<Partition> m_callback) {
        super();
        node  = m_node;
        callback =  m_callback;

    }

    public void fire() {
        callback.accept(node);
    }
}
