package jalrotor.base;

//SHELL
public class FlatButton {
}
