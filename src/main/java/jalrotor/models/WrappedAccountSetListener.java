package jalrotor.models;

//SHELL
public class WrappedAccountSetListener {
}
