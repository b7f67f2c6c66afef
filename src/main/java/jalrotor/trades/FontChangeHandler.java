package jalrotor.trades;

//SHELL
public class FontChangeHandler {
}
