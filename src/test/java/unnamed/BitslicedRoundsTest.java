/*
 * Checks four BlockTransform implementations, each built over a CipherState, through the state's
 * instance fields read and written as longs by reflection. For each round, a random state is
 * processed once, and the test checks that the input and output byte arrays are left untouched. It
 * then checks that single bit positions can be computed apart: a state built from one bit of every
 * word must give that same bit of the full result. A second call must move the state away from its
 * first result.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

public class BitslicedRoundsTest {

    /**
     * One array serves for both reading and writing, so the field order stays the same within a
     * run; every instance field must take setLong and getLong.
     */
    private static final Field[] FIELDS = Arrays.stream(CipherState.class.getDeclaredFields())
            .filter(field -> !Modifier.isStatic(field.getModifiers())).toArray(Field[]::new);

    private static final List<Function<CipherState, BlockTransform>> ROUNDS = Arrays.asList(
            BitsliceRound::new, BitsliceRound2::new, BitslicedRound2::new, BitslicedTransform::new);

    /**
     * words must have at least one entry per field, in FIELDS order.
     */
    private static CipherState state(long[] words) throws IllegalAccessException {
        CipherState state = new CipherState();
        for (int i = 0; i < FIELDS.length; i++) {
            FIELDS[i].setLong(state, words[i]);
        }
        return state;
    }

    private static long[] words(CipherState state) throws IllegalAccessException {
        long[] words = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            words[i] = FIELDS[i].getLong(state);
        }
        return words;
    }

    @Test
    public void eachRoundComputesEveryBitLaneAloneLeavesTheBytesAndMovesTheStateOn()
            throws IllegalAccessException {
        // The fixed seed makes the start states the same on every run.
        Random random = new Random(9);
        for (Function<CipherState, BlockTransform> round : ROUNDS) {
            long[] start = random.longs(FIELDS.length).toArray();
            CipherState state = state(start);
            BlockTransform transform = round.apply(state);
            String name = transform.getClass().getSimpleName();
            byte[] input = {1, 2, 3};
            byte[] output = {4, 5, 6};
            transform.process(input, output);
            long[] once = words(state);
            assertArrayEquals(name, new byte[] {1, 2, 3}, input);
            assertArrayEquals(name, new byte[] {4, 5, 6}, output);

            // A state holding only bit b of each word, spread to 0 or all ones, must come out as
            // bit b of the whole-word result, spread the same way.
            for (int bit : new int[] {0, 21, 42, 63}) {
                long[] lane = new long[FIELDS.length];
                for (int i = 0; i < lane.length; i++) {
                    // Spreads bit b of each start word to a whole word: 1 becomes -1 (all ones)
                    // and 0 stays 0. A word with bit 21 set gives -1 for b = 21.
                    lane[i] = -((start[i] >>> bit) & 1);
                }
                CipherState alone = state(lane);
                // A fresh transform runs over the lane state; the byte arrays are reused because
                // the rounds leave them unchanged.
                round.apply(alone).process(input, output);
                long[] result = words(alone);
                for (int i = 0; i < lane.length; i++) {
                    assertEquals(name + "." + FIELDS[i].getName() + " bit " + bit,
                            -((once[i] >>> bit) & 1), result[i]);
                }
            }

            transform.process(input, output);
            // The second call on the same transform must not give back the state from the first
            // call.
            assertFalse(name + " repeats its first result", Arrays.equals(once, words(state)));
        }
    }
}
