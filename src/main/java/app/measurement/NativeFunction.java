package app.measurement;

import java.util.List;

/** A script function implemented in Java, called by its name. */
public abstract class NativeFunction {
    /**
     * Final, so the name a function is called by never changes after construction.
     */
    public final String name;

    public NativeFunction(String name) {
        this.name = name;
    }

    /**
     * args are already values when they arrive, not expressions.
     */
    public abstract Value evaluate(Message messageContext, List<Value> args);
}
