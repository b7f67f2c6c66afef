package jalrotor;

//SHELL
public class CurrencyDisplayMode {
}
