package elrelin;

//SHELL
public class StrikedItem {
}
