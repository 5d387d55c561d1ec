package app.cert;

public abstract class IndexLookup {
    // Returns the value whose zero-based position equals the ordinal, or 1 if none does.
    static int findValue(int ordinal) {
        for (int value : new int[]{1, 2, 3}) {
            int index = value - 1;
            if (value == 0) {
                throw null;
            }
            if (index == ordinal) {
                return value;
            }
        }
        return 1;
    }
}
