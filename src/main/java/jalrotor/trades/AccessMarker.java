package jalrotor.trades;

//SHELL
public class AccessMarker {
}
