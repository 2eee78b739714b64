/*
 * An output stream that discards every byte and only adds the number written to the public count
 * field.
 */
package app.encoding;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count = 0;

    @Override // java.io.OutputStream
    public final void write(int i) {
        this.count++;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) {
        // A null array throws NullPointerException here.
        this.count += bArr.length;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) {
        if (i >= 0) {
            int i3 = i + i2;
            // With offset 2 and length 3 on a 4-byte array, the end is 5, which is past 4, so this
            // throws. The i3 >= 0 check catches an int overflow of offset plus length.
            if (i <= bArr.length && i2 >= 0 && i3 <= bArr.length && i3 >= 0) {
                this.count += i2;
                return;
            }
        }
        throw new IndexOutOfBoundsException();
    }
}
