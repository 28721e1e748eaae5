package functions;

/**
 * A function of one argument; a predicate returns a Boolean.
 */
public interface UnaryFunction {
    Object invoke(Object arg);
}
