package elrelin;

//SHELL
public class SecDef {
}
