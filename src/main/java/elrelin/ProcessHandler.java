package elrelin;

//SHELL
public class ProcessHandler {
}
