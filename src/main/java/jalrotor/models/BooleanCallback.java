package jalrotor.models;

//SHELL
public class BooleanCallback {
}
