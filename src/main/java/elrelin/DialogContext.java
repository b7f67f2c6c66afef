package elrelin;

//SHELL
public class DialogContext {
}
