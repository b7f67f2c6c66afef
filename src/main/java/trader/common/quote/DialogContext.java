package trader.common.quote;

public class DialogContext {
}
