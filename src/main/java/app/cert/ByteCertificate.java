/*
 * Keeps the full certificate bytes, while the base class hashes a 25-byte copy of their start,
 * zero-padded if the input is shorter.
 */
package app.cert;

import java.util.Arrays;

final class ByteCertificate extends CertificateBase {
    private final byte[] bytes;

    ByteCertificate(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    final byte[] getBytes() {
        return this.bytes;
    }
}
