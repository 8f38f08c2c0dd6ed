/*
 * Checks over twenty calls that randomWord always returns an entry of StringDecoder's private
 * static wordList, which the test reads through reflection.
 */
package com.evvotec.strings;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StringDecoderTest {
    @Test
    public void randomWordGivesAWordOfTheList() throws Exception {
        Field field = StringDecoder.class.getDeclaredField("wordList");
        field.setAccessible(true);
        // getDeclaredField can reach the private field, and null is the receiver because the field
        // is static.
        List<String> words = Arrays.asList((String[]) field.get(null));
        for (int i = 0; i < 20; i++) {
            assertTrue(words.contains(StringDecoder.randomWord()));
        }
    }
}
