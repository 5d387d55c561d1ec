/*
 * Certificate whose bytes a subclass computes on demand and keeps only through a weak reference.
 * If the garbage collector clears that reference, the next getBytes call computes the bytes again.
 */
package app.cert;

import java.lang.ref.WeakReference;

abstract class CachedCertificate extends CertificateBase {
    private static final WeakReference EMPTY_REF;
    private WeakReference cachedRef;

    protected abstract byte[] computeBytes();

    static {
        WeakReference weakReference;
        weakReference = new WeakReference(null);
        EMPTY_REF = weakReference;
    }

    CachedCertificate(byte[] bytes) {
        super(bytes);
        // Starts from a shared reference to null, so the first getBytes call always computes.
        this.cachedRef = EMPTY_REF;
    }

    @Override
    final byte[] getBytes() {
        WeakReference weakReference;
        // Locking on this keeps two threads from computing and storing at the same time for one
        // instance.
        synchronized (this) {
            byte[] cached = (byte[]) this.cachedRef.get();
            if (cached != null) {
                return cached;
            }
            byte[] computed = computeBytes();
            weakReference = new WeakReference(computed);
            this.cachedRef = weakReference;
            return computed;
        }
    }
}
