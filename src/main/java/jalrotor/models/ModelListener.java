package jalrotor.models;

//SHELL
public class ModelListener {
}
