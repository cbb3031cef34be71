package unnamed;

/**
 * A function of one argument: InvokeTwoArgsOp calls it and SwitchedEmitter implements it.
 */
public interface SingleArgFunction {
   Object invoke(Object arg);
}
