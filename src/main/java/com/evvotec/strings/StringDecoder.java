/*
 * Turns a scrambled index and an integer key into a plain string, and hands out random words from
 * a fixed list. classifyScheme is the public entry to the decoding path: it calls decode for the
 * null case, for each prefix it tests, and for the value it returns, so every branch goes through
 * decode. decode maps the index to a slot in encodedStrings, derives per-string keys from that
 * slot's first character and the key argument, reverses a chained XOR, and stores the result in
 * decodedCache. decodedCache is shared static state kept index for index with encodedStrings.
 * randomWord is separate from that path and reads only wordList.
 */
package com.evvotec.strings;

import java.util.Random;

/**
 * Decodes the class's encoded strings and picks random words from its word list.
 */
public class StringDecoder {
    // The hidden table is not part of this project, so it stays empty and classifyScheme cannot run.
    private static final String[] encodedStrings = {};
    /**
     * One slot for each entry of encodedStrings, so any realIndex valid there is valid here too. A
     * null slot means that string has not been decoded yet; a filled slot is returned as is on
     * every later call.
     */
    private static final String[] decodedCache = new String[encodedStrings.length];
    /**
     * Eight fixed words; randomWord picks among them with equal chance.
     */
    private static final String[] wordList = {"river", "stone", "cloud", "maple", "harbor", "lantern", "meadow", "pebble"};

    /**
     * Returns one word from wordList. It touches no shared mutable state, so calls need no
     * particular order.
     */
    public static String randomWord() {
        // A new Random is created on each call, and nextInt(8) yields 0 to 7, exactly the valid
        // indexes of wordList, so the lookup below stays in range.
        int index = new Random().nextInt(wordList.length);
        return wordList[index];
    }

    /**
     * Returns the decoded string for a scrambled index. The two arguments must be the pair that
     * encoded that entry: a different keyValue yields different characters without any error. The
     * cache is keyed by slot only, so whatever the first call for a slot produced is returned
     * later, whatever key those later calls pass.
     */
    private static String decode(int encodedIndex, int keyValue) {
        // XOR with 0x2a8a undoes the index scrambling, and the mask keeps the low 16 bits, so the
        // result lies in 0 to 65535. For example encodedIndex 10891 (0x2a8b) gives realIndex 1. A
        // result at or past the array length throws ArrayIndexOutOfBoundsException.
        int realIndex = (encodedIndex ^ 0x2a8a) & 0xFFFF;

        // Decoding runs only while the slot is still null; once it is filled, the method skips
        // straight to the return.
        if (decodedCache[realIndex] == null) {
            String encoded = encodedStrings[realIndex];
            // The characters are decoded in a new array, so the stored encoded string is left
            // unchanged. An empty stored string would make chars[0] below throw
            // ArrayIndexOutOfBoundsException.
            char[] chars = encoded.toCharArray();

            // The first character selects the base key through a fixed substitution table
            int baseKey = 0;
            // The mask limits the selector to 0 to 255, and each of those values has its own case,
            // so only the low byte of the first character matters here. That first character is
            // also decoded by the loop below and stays part of the output.
            switch (chars[0] & 0xFF) {
                case 0: baseKey = 173; break;
                case 1: baseKey = 218; break;
                case 2: baseKey = 250; break;
                case 3: baseKey = 170; break;
                case 4: baseKey = 175; break;
                case 5: baseKey = 174; break;
                case 6: baseKey = 86; break;
                case 7: baseKey = 9; break;
                case 8: baseKey = 90; break;
                case 9: baseKey = 23; break;
                case 10: baseKey = 92; break;
                case 11: baseKey = 22; break;
                case 12: baseKey = 47; break;
                case 13: baseKey = 110; break;
                case 14: baseKey = 197; break;
                case 15: baseKey = 207; break;
                case 16: baseKey = 69; break;
                case 17: baseKey = 118; break;
                case 18: baseKey = 226; break;
                case 19: baseKey = 94; break;
                case 20: baseKey = 147; break;
                case 21: baseKey = 143; break;
                case 22: baseKey = 159; break;
                case 23: baseKey = 71; break;
                case 24: baseKey = 236; break;
                case 25: baseKey = 26; break;
                case 26: baseKey = 240; break;
                case 27: baseKey = 246; break;
                case 28: baseKey = 70; break;
                case 29: baseKey = 48; break;
                case 30: baseKey = 152; break;
                case 31: baseKey = 139; break;
                case 32: baseKey = 244; break;
                case 33: baseKey = 172; break;
                case 34: baseKey = 31; break;
                case 35: baseKey = 119; break;
                case 36: baseKey = 241; break;
                case 37: baseKey = 55; break;
                case 38: baseKey = 227; break;
                case 39: baseKey = 128; break;
                case 40: baseKey = 84; break;
                case 41: baseKey = 131; break;
                case 42: baseKey = 56; break;
                case 43: baseKey = 223; break;
                case 44: baseKey = 28; break;
                case 45: baseKey = 102; break;
                case 46: baseKey = 225; break;
                case 47: baseKey = 88; break;
                case 48: baseKey = 150; break;
                case 49: baseKey = 65; break;
                case 50: baseKey = 57; break;
                case 51: baseKey = 134; break;
                case 52: baseKey = 116; break;
                case 53: baseKey = 253; break;
                case 54: baseKey = 166; break;
                case 55: baseKey = 233; break;
                case 56: baseKey = 53; break;
                case 57: baseKey = 126; break;
                case 58: baseKey = 43; break;
                case 59: baseKey = 11; break;
                case 60: baseKey = 10; break;
                case 61: baseKey = 199; break;
                case 62: baseKey = 74; break;
                case 63: baseKey = 12; break;
                case 64: baseKey = 214; break;
                case 65: baseKey = 221; break;
                case 66: baseKey = 2; break;
                case 67: baseKey = 68; break;
                case 68: baseKey = 112; break;
                case 69: baseKey = 136; break;
                case 70: baseKey = 155; break;
                case 71: baseKey = 13; break;
                case 72: baseKey = 59; break;
                case 73: baseKey = 183; break;
                case 74: baseKey = 51; break;
                case 75: baseKey = 99; break;
                case 76: baseKey = 115; break;
                case 77: baseKey = 15; break;
                case 78: baseKey = 205; break;
                case 79: baseKey = 95; break;
                case 80: baseKey = 222; break;
                case 81: baseKey = 24; break;
                case 82: baseKey = 193; break;
                case 83: baseKey = 247; break;
                case 84: baseKey = 105; break;
                case 85: baseKey = 213; break;
                case 86: baseKey = 127; break;
                case 87: baseKey = 108; break;
                case 88: baseKey = 93; break;
                case 89: baseKey = 145; break;
                case 90: baseKey = 123; break;
                case 91: baseKey = 34; break;
                case 92: baseKey = 87; break;
                case 93: baseKey = 18; break;
                case 94: baseKey = 78; break;
                case 95: baseKey = 215; break;
                case 96: baseKey = 17; break;
                case 97: baseKey = 164; break;
                case 98: baseKey = 129; break;
                case 99: baseKey = 194; break;
                case 100: baseKey = 54; break;
                case 101: baseKey = 254; break;
                case 102: baseKey = 184; break;
                case 103: baseKey = 79; break;
                case 104: baseKey = 81; break;
                case 105: baseKey = 61; break;
                case 106: baseKey = 107; break;
                case 107: baseKey = 165; break;
                case 108: baseKey = 132; break;
                case 109: baseKey = 171; break;
                case 110: baseKey = 40; break;
                case 111: baseKey = 237; break;
                case 112: baseKey = 219; break;
                case 113: baseKey = 44; break;
                case 114: baseKey = 6; break;
                case 115: baseKey = 158; break;
                case 116: baseKey = 106; break;
                case 117: baseKey = 169; break;
                case 118: baseKey = 97; break;
                case 119: baseKey = 208; break;
                case 120: baseKey = 157; break;
                case 121: baseKey = 220; break;
                case 122: baseKey = 228; break;
                case 123: baseKey = 37; break;
                case 124: baseKey = 125; break;
                case 125: baseKey = 20; break;
                case 126: baseKey = 85; break;
                case 127: baseKey = 25; break;
                case 128: baseKey = 98; break;
                case 129: baseKey = 30; break;
                case 130: baseKey = 238; break;
                case 131: baseKey = 141; break;
                case 132: baseKey = 188; break;
                case 133: baseKey = 204; break;
                case 134: baseKey = 203; break;
                case 135: baseKey = 39; break;
                case 136: baseKey = 117; break;
                case 137: baseKey = 149; break;
                case 138: baseKey = 100; break;
                case 139: baseKey = 16; break;
                case 140: baseKey = 60; break;
                case 141: baseKey = 33; break;
                case 142: baseKey = 76; break;
                case 143: baseKey = 154; break;
                case 144: baseKey = 130; break;
                case 145: baseKey = 109; break;
                case 146: baseKey = 231; break;
                case 147: baseKey = 42; break;
                case 148: baseKey = 45; break;
                case 149: baseKey = 245; break;
                case 150: baseKey = 111; break;
                case 151: baseKey = 14; break;
                case 152: baseKey = 120; break;
                case 153: baseKey = 80; break;
                case 154: baseKey = 186; break;
                case 155: baseKey = 202; break;
                case 156: baseKey = 138; break;
                case 157: baseKey = 64; break;
                case 158: baseKey = 50; break;
                case 159: baseKey = 82; break;
                case 160: baseKey = 196; break;
                case 161: baseKey = 104; break;
                case 162: baseKey = 77; break;
                case 163: baseKey = 52; break;
                case 164: baseKey = 32; break;
                case 165: baseKey = 8; break;
                case 166: baseKey = 153; break;
                case 167: baseKey = 216; break;
                case 168: baseKey = 198; break;
                case 169: baseKey = 75; break;
                case 170: baseKey = 156; break;
                case 171: baseKey = 49; break;
                case 172: baseKey = 206; break;
                case 173: baseKey = 167; break;
                case 174: baseKey = 212; break;
                case 175: baseKey = 135; break;
                case 176: baseKey = 163; break;
                case 177: baseKey = 27; break;
                case 178: baseKey = 67; break;
                case 179: baseKey = 185; break;
                case 180: baseKey = 137; break;
                case 181: baseKey = 19; break;
                case 182: baseKey = 1; break;
                case 183: baseKey = 140; break;
                case 184: baseKey = 230; break;
                case 185: baseKey = 211; break;
                case 186: baseKey = 235; break;
                case 187: baseKey = 160; break;
                case 188: baseKey = 252; break;
                case 189: baseKey = 63; break;
                case 190: baseKey = 234; break;
                case 191: baseKey = 178; break;
                case 192: baseKey = 161; break;
                case 193: baseKey = 168; break;
                case 194: baseKey = 182; break;
                case 195: baseKey = 148; break;
                case 196: baseKey = 36; break;
                case 197: baseKey = 4; break;
                case 198: baseKey = 21; break;
                case 199: baseKey = 192; break;
                case 200: baseKey = 7; break;
                case 201: baseKey = 91; break;
                case 202: baseKey = 103; break;
                case 203: baseKey = 144; break;
                case 204: baseKey = 248; break;
                case 205: baseKey = 89; break;
                case 206: baseKey = 180; break;
                case 207: baseKey = 217; break;
                case 208: baseKey = 66; break;
                case 209: baseKey = 179; break;
                case 210: baseKey = 190; break;
                case 211: baseKey = 210; break;
                case 212: baseKey = 224; break;
                case 213: baseKey = 177; break;
                case 214: baseKey = 201; break;
                case 215: baseKey = 113; break;
                case 216: baseKey = 162; break;
                case 217: baseKey = 200; break;
                case 218: baseKey = 35; break;
                case 219: baseKey = 133; break;
                case 220: baseKey = 251; break;
                case 221: baseKey = 142; break;
                case 222: baseKey = 41; break;
                case 223: baseKey = 96; break;
                case 224: baseKey = 101; break;
                case 225: baseKey = 121; break;
                case 226: baseKey = 189; break;
                case 227: baseKey = 229; break;
                case 228: baseKey = 151; break;
                case 229: baseKey = 58; break;
                case 230: baseKey = 29; break;
                case 231: baseKey = 249; break;
                case 232: baseKey = 232; break;
                case 233: baseKey = 83; break;
                case 234: baseKey = 3; break;
                case 235: baseKey = 242; break;
                case 236: baseKey = 122; break;
                case 237: baseKey = 72; break;
                case 238: baseKey = 146; break;
                case 239: baseKey = 239; break;
                case 240: baseKey = 176; break;
                case 241: baseKey = 124; break;
                case 242: baseKey = 5; break;
                case 243: baseKey = 181; break;
                case 244: baseKey = 46; break;
                case 245: baseKey = 114; break;
                case 246: baseKey = 191; break;
                case 247: baseKey = 187; break;
                case 248: baseKey = 38; break;
                case 249: baseKey = 195; break;
                case 250: baseKey = 62; break;
                case 251: baseKey = 243; break;
                case 252: baseKey = 73; break;
                case 253: baseKey = 0; break;
                case 254: baseKey = 209; break;
                case 255: baseKey = 255; break;
                default: baseKey = 255; break;
            }

            // Two rolling keys: one for even positions, one for odd positions
            int keyA = ((keyValue & 0xFF) - baseKey) & 0xFF;
            // keyA takes the low byte of keyValue and keyB the next byte up, each minus baseKey
            // modulo 256. A negative keyValue works through two's complement: keyValue -2 with
            // baseKey 10 gives keyA 254 - 10 = 244 and keyB 255 - 10 = 245.
            int keyB = (((keyValue & 0xFFFF) >>> 8) - baseKey) & 0xFF;

            // Positions 0, 2, 4 and so on use keyA, and odd positions use keyB. The two chains
            // advance on their own, and each key depends only on characters of its own parity.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    // keyA stays within 0 to 255, so the compound XOR changes only the low byte of
                    // the character and casts the result back to char. Any higher bits of a
                    // character pass through unchanged.
                    chars[i] ^= keyA;
                    // The next key is keyA rotated left by five bits within a byte, then XORed
                    // with the character just decoded. Because of that, a mismatch in one decoded
                    // character carries into every later character of the same parity. For example
                    // keyA 1 rotates to 32, and a decoded 'a' (97) makes the next keyA 32 ^ 97 =
                    // 65.
                    keyA = ((keyA << 5 | keyA >>> 3) ^ chars[i]) & 0xFF;
                } else {
                    // Same rotate-and-XOR rule as the even branch, applied with keyB to odd
                    // positions.
                    chars[i] ^= keyB;
                    keyB = ((keyB << 5 | keyB >>> 3) ^ chars[i]) & 0xFF;
                }
            }

            // intern returns the JVM's canonical instance for this content, so the cached value is
            // the same object as any equal string literal. Storing it here is what lets later
            // calls for this slot skip the loop.
            decodedCache[realIndex] = new String(chars).intern();
        }

        // Reads the slot after any fill above, so the first call and later calls return the same
        // String instance.
        return decodedCache[realIndex];
    }

    /**
     * Maps a scheme string to one of four decode calls: one for null, one for each of two prefix
     * matches, and a fallback. The prefix tests are case sensitive because startsWith compares
     * characters exactly.
     */
    public static String classifyScheme(String scheme) {
        // Null is handled first because the startsWith calls below would throw
        // NullPointerException on a null receiver.
        if (scheme == null) {
            return decode(10645, -5903);
        }
        // Prefixes are tested in order and the first match wins, so a scheme that starts with both
        // decoded prefixes gets this branch's result. Each decode call here runs the decoding loop
        // on the first use of its slot and uses the cache afterward.
        if (scheme.startsWith(decode(10719, 1909))) {
            return decode(10733, 4612);
        }
        // Reached only when the first prefix did not match.
        if (scheme.startsWith(decode(10742, -24811))) {
            return decode(11227, -17183);
        }
        // Fallback for any non-null scheme that matches neither prefix.
        return decode(10693, -16741);
    }

}
