package elrelin;

//SHELL
public class CancelAction {
}
