package trader.common.qfilter;

public class SearchField {
}
