package trader.common.factory;

/**
 * A sidecar window that is kept and reused instead of being built again; it is closed when the
 * sidecars are reset.
 */
public interface ReusableSidecar
{
    void close();
}
