package belvalio;

//SHELL
public class DelayedMarketDataList {
}
