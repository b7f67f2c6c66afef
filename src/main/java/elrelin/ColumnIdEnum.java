package elrelin;

//SHELL
public class ColumnIdEnum {
}
