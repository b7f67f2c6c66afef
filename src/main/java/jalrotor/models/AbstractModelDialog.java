package jalrotor.models;

//SHELL
public class AbstractModelDialog {
}
