package jalrotor;

//SHELL
public class ModelSetupState {
}
