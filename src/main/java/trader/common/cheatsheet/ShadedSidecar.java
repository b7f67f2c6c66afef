package trader.common.cheatsheet;

public class ShadedSidecar {
}
