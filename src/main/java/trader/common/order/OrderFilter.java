package trader.common.order;

public class OrderFilter {
}
