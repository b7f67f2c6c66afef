package trader.common.qfilter;

public class FilterAction {
}
