/*
 * Static helpers for starting a coroutine, intercepting a continuation and getting the suspended
 * marker. Each method passes its arguments unchanged to JvmIntrinsics or to the inherited
 * SuspendIntrinsics and returns that result.
 */
package intrinsics;

import continuations.Continuation;
import functions.SuspendBlock;

public abstract class CoroutineHelpers extends SuspendIntrinsics {
    public static Continuation createUninterceptedCoroutine(SuspendBlock block, Object receiver, Continuation completion) {
        return JvmIntrinsics.createUnintercepted(block, receiver, completion);
    }

    public static Continuation interceptedContinuation(Continuation continuation) {
        return JvmIntrinsics.intercepted(continuation);
    }

    public static Object runUninterceptedOrReturn(SuspendBlock block, Object receiver, Continuation completion) {
        return JvmIntrinsics.startUninterceptedOrReturn(block, receiver, completion);
    }

    public static Object getSuspendedMarker() {
        // Reads the marker from the inherited SuspendIntrinsics, so both classes hand out the same
        // value.
        return SuspendIntrinsics.getCoroutineSuspended();
    }

}
