package belvalio;

//SHELL
public class AwayLocation {
}
