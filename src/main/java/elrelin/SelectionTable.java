package elrelin;

//SHELL
public class SelectionTable {
}
