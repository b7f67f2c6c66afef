package jalrotor.marketvalue;

//SHELL
public class ModelWithMarkers {
}
