package elrelin;

//SHELL
public class ComboLeg {
}
