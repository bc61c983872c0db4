/*
 * Growable bit vector that packs 32 bits per int, with bit i stored at position i & 31 of word i /
 * 32. Bits are appended one at a time or in groups, read by index, xored with another array of the
 * same size, and packed into bytes most significant bit first. size counts the appended bits,
 * while the word array may hold more capacity.
 */
package util.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    private int[] bits;
    private int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    /**
     * Grows to exactly the words needed, with no extra headroom. For example, at size 32 with one
     * word, appending a bit needs 33 bits, so a two-word array is created and the old word copied.
     */
    private void ensureCapacity(int requiredBits) {
        if (requiredBits > (this.bits.length << 5)) {
            int[] newBits = newBitsArray(requiredBits);
            int[] oldBits = this.bits;
            System.arraycopy(oldBits, 0, newBits, 0, oldBits.length);
            this.bits = newBits;
        }
    }

    private static int[] newBitsArray(int bitCount) {
        return new int[(bitCount + 31) / 32];
    }

    /**
     * A false bit needs no write because newly allocated words start at zero.
     */
    public void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int index = this.size;
            int word = index / 32;
            words[word] = (1 << (index & 31)) | words[word];
        }
        this.size++;
    }

    public void appendBitArray(BitArray bitArray) {
        int size = bitArray.getSize();
        // Reserving room once up front means the per-bit appends in the loop never reallocate.
        ensureCapacity(this.size + size);
        for (int i = 0; i < size; i++) {
            appendBit(bitArray.get(i));
        }
    }

    /**
     * Appends the low numBits of value, highest first. For example, value 5 with numBits 3 appends
     * 1, 0, 1, and numBits 0 appends nothing.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        while (numBits > 0) {
            appendBit(((value >> (numBits + (-1))) & 1) == 1);
            numBits--;
        }
    }

    @Override // java.lang.Object
    public BitArray clone() {
        // Clones the word array, so changes to the copy do not affect this instance.
        return new BitArray((int[]) this.bits.clone(), this.size);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        return this.size == bitArray.size && Arrays.equals(this.bits, bitArray.bits);
    }

    /**
     * Index i is not checked against size. Positions beyond size but inside the array read as
     * stored, and positions past the array throw ArrayIndexOutOfBoundsException.
     */
    public boolean get(int i) {
        return ((1 << (i & 31)) & this.bits[i / 32]) != 0;
    }

    public int getSize() {
        return this.size;
    }

    /**
     * Rounds up, for example 9 bits need 2 bytes.
     */
    public int getSizeInBytes() {
        return (this.size + 7) / 8;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    /**
     * Reads 8 bits per output byte starting at bitOffset, and the first bit read becomes bit 7.
     * For example, bits 1,0,0,0,0,0,0,1 produce 0x81.
     */
    public void toBytes(int bitOffset, byte[] array, int offset, int numBytes) {
        for (int byteIndex = 0; byteIndex < numBytes; byteIndex++) {
            int value = 0;
            for (int bit = 0; bit < 8; bit++) {
                if (get(bitOffset)) {
                    value |= 1 << (7 - bit);
                }
                bitOffset++;
            }
            array[offset + byteIndex] = (byte) value;
        }
    }

    /**
     * Sizes must match. Whole words are xored, including any capacity words past size.
     */
    public void xor(BitArray bitArray) {
        if (this.size != bitArray.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        int i = 0;
        while (true) {
            int[] words = this.bits;
            if (i >= words.length) {
                return;
            }
            words[i] = words[i] ^ bitArray.bits[i];
            i++;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder((this.size / 8) + 1 + this.size);
        for (int i = 0; i < this.size; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    /**
     * Adopts the given array without copying it. clone uses this constructor with a freshly cloned
     * array.
     */
    BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }
}
