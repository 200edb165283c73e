/*
 * Encodes a byte array into a padded six-bit form. Each group of three input bytes becomes four
 * output bytes looked up in ALPHABET, and a tail of one or two bytes is padded out to a full group
 * of four.
 */
package com.telmerel.apphelper;

import java.util.Arrays;

public final class Base64 {

    private static final byte ALPHABET[] = {
    65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 
            81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 
            101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 
            117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 
            56, 57, 43, 47
    };

    private static final byte DECODE_TABLE[];

    static {
        // Covers byte values 0 to 127, and entries outside the mapped ranges stay -1. The loops
        // map 65–90 to 0–25, 97–122 to 26–51 and 48–57 to 52–61, and then 43 and 47 get 62 and 63.
        DECODE_TABLE = new byte[128];
        Arrays.fill(DECODE_TABLE, (byte) -1);
        int i = 65;
        do {
            if(i > 90) {
                break;
            }
            DECODE_TABLE[i] = (byte)(i - 65);
            i++;
        } while(true);
        i = 97;
        do {
            if(i > 122) {
                break;
            }
            DECODE_TABLE[i] = (byte)((i - 97) + 26);
            i++;
        } while(true);
        i = 48;
        do {
            if(i > 57) {
                break;
            }
            DECODE_TABLE[i] = (byte)((i - 48) + 52);
            i++;
        } while(true);
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
    }

    public Base64() {
    }

    public static byte[] encode(byte data[]) {
        int groups = data.length / 3;
        int remainder = data.length % 3;
        byte out[];
        // Output length is 4 for each started group of 3. For example, 6 bytes give 8, 5 bytes
        // give 4*(1+1)=8, 1 byte gives 4, and an empty array gives an empty result.
        if(remainder == 0) {
            out = new byte[(data.length * 4) / 3];
        } else {
            out = new byte[4 * (groups + 1)];
        }
        int src = 0;
        int dst = 0;
        do {
            // The loop stops before the tail, so it only ever handles full groups of three.
            if(src >= data.length - remainder) {
                break;
            }
            int b0 = 0xff & data[src];
            int b1 = 0xff & data[src + 1];
            int b2 = 0xff & data[src + 2];
            // The 24 bits of b0, b1 and b2 are cut into four six-bit indices, starting with the
            // top bits of b0. Masking with 0x3f drops any bits shifted past six.
            out[dst] = ALPHABET[0x3f & b0 >>> 2];
            out[dst + 1] = ALPHABET[0x3f & (b0 << 4 | b1 >>> 4)];
            out[dst + 2] = ALPHABET[0x3f & (b1 << 2 | b2 >>> 6)];
            out[dst + 3] = ALPHABET[0x3f & b2];
            src += 3;
            dst += 4;
        } while(true);
        switch(remainder) {
        default: {
            break;
        }
        // One leftover byte: its 8 bits fill one index and the top of a second (the low 2 bits are
        // shifted up), and the last two positions get the pad value 61.
        case 1: {
            int b0 = 0xff & data[-1 + data.length];
            out[-4 + out.length] = ALPHABET[0x3f & b0 >>> 2];
            out[-3 + out.length] = ALPHABET[0x3f & b0 << 4];
            out[-2 + out.length] = 61;
            out[-1 + out.length] = 61;
            break;
        }
        // Two leftover bytes: their 16 bits fill two indices and four bits of a third, and one pad
        // byte goes at the end.
        case 2: {
            int b0 = 0xff & data[-2 + data.length];
            int b1 = 0xff & data[-1 + data.length];
            out[-4 + out.length] = ALPHABET[0x3f & b0 >>> 2];
            out[-3 + out.length] = ALPHABET[0x3f & (b1 >>> 4 | b0 << 4)];
            out[-2 + out.length] = ALPHABET[0x3f & b1 << 2];
            out[-1 + out.length] = 61;
            break;
        }
        }
        return out;
    }
}
