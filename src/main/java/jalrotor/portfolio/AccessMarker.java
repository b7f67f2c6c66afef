package jalrotor.portfolio;

//SHELL
public class AccessMarker {
}
