/*
 * A value type over a copied prefix of a byte array. It is compared and hashed by content and
 * printed as lowercase hex.
 */
package app.bytes;

import java.util.Arrays;

public final class ByteArrayHolder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bArr, int i) {
        byte[] bArr2 = new byte[i];
        this.bytes = bArr2;
        // Copies the first i bytes, so later changes to the source array don't show here. An i
        // larger than the source length throws.
        System.arraycopy(bArr, 0, bArr2, 0, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayHolder)) {
            return false;
        }
        return Arrays.equals(((ByteArrayHolder) obj).bytes, this.bytes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override // java.lang.Object
    public final String toString() {
        char[] charArray = "0123456789abcdef".toCharArray();
        byte[] bArr = this.bytes;
        char[] cArr = new char[bArr.length * 2];
        for (int i = 0; i < bArr.length; i = i + 1) {
            // Masking with 255 maps negative bytes into 0 to 255.
            int i2 = bArr[i] & 255;
            int i3 = i * 2;
            // The high nibble comes first, then the low one. Byte 0xA3 gives 163: 163/16 is 10,
            // giving 'a', and 163%16 is 3, giving '3'.
            cArr[i3] = charArray[i2 / 16];
            cArr[i3 + 1] = charArray[i2 % 16];
        }
        return "Bytes(" + new String(cArr) + ")";
    }
}
