package trader.common.quote;

public class TableScrollPane {
}
