package elrelin;

//SHELL
public class TableRow {
}
