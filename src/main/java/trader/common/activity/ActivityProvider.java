package trader.common.activity;

public interface ActivityProvider {
}
