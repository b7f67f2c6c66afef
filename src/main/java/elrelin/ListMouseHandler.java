package elrelin;

//SHELL
public class ListMouseHandler {
}
