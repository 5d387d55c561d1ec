/*
 * Defines three constants, whose ordinals 0, 1 and 2 follow declaration order.
 */
package intrinsics;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;
}
