package p6;

public abstract class ValueHandler {
    public abstract Object handle(Object value);

    @Override
    public String toString() {
        // Subclasses that keep this toString print two k6.F_2 results joined by '@'.
        return k6.F_2.a(this) + '@' + k6.F_2.b(this);
    }
}
