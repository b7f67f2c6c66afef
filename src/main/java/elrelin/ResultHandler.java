package elrelin;

//SHELL
public class ResultHandler {
}
