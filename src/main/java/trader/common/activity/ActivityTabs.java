package trader.common.activity;

public class ActivityTabs {
}
