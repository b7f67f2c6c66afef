package veldaren.sidecar;

import jclient.DelayedAction;

/**
 * Drops the values that a cached sidecar layout keeps, once they have not been refreshed for a
 * while.
 */
class CacheExpiryAction extends DelayedAction
{
    /** How long a cached value is kept, in milliseconds. */
    private static final int LIFETIME = 500;

    private final CachedSidecarLayout m_layout;

    CacheExpiryAction(CachedSidecarLayout layout)
    {
        super(LIFETIME);
        m_layout = layout;
    }

    @Override
    protected void perform()
    {
        CachedSidecarLayout.clearCache(m_layout);
    }
}
