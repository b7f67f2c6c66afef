package trader.common.qfilter;

public class FilterField {
}
