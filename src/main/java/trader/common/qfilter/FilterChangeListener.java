package trader.common.qfilter;

public interface FilterChangeListener {
}
