package elrelin;

//SHELL
public class OkAction {
}
