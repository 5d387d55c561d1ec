package p6;

public abstract class ValueHandler {
    public abstract Object handle(Object value);

    @Override
    public String toString() {
        // Subclasses that keep this toString print the class's simple name and hex address joined by '@'.
        return kotlinx.coroutines.DebugStringsKt.getClassSimpleName(this) + '@' + kotlinx.coroutines.DebugStringsKt.getHexAddress(this);
    }
}
