/*
 * Base for certificate values that compare by content. The constructor fixes a hash from exactly
 * 25 bytes, and hashCode and getHash both return it. equals accepts any CertificateData with the
 * same hash whose wrapped reference unwraps to the same bytes that getBytes returns.
 */
package app.cert;

import android.os.RemoteException;
import android.util.Log;

import app.common.CertificateData;
import app.common.CertificateDataStub;
import app.common.Checks;
import app.dynamic.WrappedObject;
import app.dynamic.Wrappers;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class CertificateBase extends CertificateDataStub {
    private final int hash;

    protected CertificateBase(byte[] bytes) {
        // Any other length throws here, before the hash is computed.
        Checks.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    protected static byte[] toLatin1Bytes(String str) {
        try {
            // ISO-8859-1 is a charset every Java platform must support, so the catch only
            // satisfies the checked exception.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    abstract byte[] getBytes();

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final WrappedObject getCertificateRef() {
        return Wrappers.wrap(getBytes());
    }

    @Override
    public final boolean equals(Object obj) {
        WrappedObject wrapped;
        if (obj != null && (obj instanceof CertificateData)) {
            try {
                CertificateData other = (CertificateData) obj;
                // The cheap hash comparison runs first; a null reference from the other object
                // counts as not equal.
                if (other.getHash() != this.hash || (wrapped = other.getCertificateRef()) == null) {
                    return false;
                }
                byte[] otherBytes = (byte[]) Wrappers.unwrap(wrapped);
                return Arrays.equals(getBytes(), otherBytes);
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
