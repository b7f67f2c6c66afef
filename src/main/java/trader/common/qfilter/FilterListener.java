package trader.common.qfilter;

public interface FilterListener {
}
