package jalrotor.models;

//SHELL
public class CallbackAdapter {
}
