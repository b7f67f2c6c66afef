package trader.common.qfilter;

public class TitledFilterField {
}
