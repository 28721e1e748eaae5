/*
 * Exercises the lazy sequence classes on the integers 1 to 10. FilteringSequence keeps or drops
 * matches according to its boolean flag, and TransformingSequence maps each element. TakeSequence
 * skips a leading count of elements, and IterableSequence adapts a sequence so that the list
 * helper can collect it. IndexedIterable is checked to number items from zero.
 */
package app.sequence;

import static org.junit.Assert.*;

import collections.IndexedEntry;
import collections.IndexedIterable;

import java.util.*;

import org.junit.Test;

/** Lazy drop, filter/filterNot, map, withIndex. */
public class LibSequenceTest {

    /**
     * Each iterator call builds a fresh iterator over a new list, so TEN can be consumed by
     * several sequences and tests.
     */
    private static final ElementSequence TEN = () -> Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10).iterator();

    private static List<Object> list(ElementSequence sequence) {
        List<Object> list = new ArrayList<>();
        new IterableSequence(sequence::iterator).forEach(list::add);
        return list;
    }

    @Test
    public void filterMapDrop() {
        ElementSequence tens = new TransformingSequence(new FilteringSequence(TEN, true, x -> (Integer) x % 2 == 0), x -> (Integer) x * 10);
        // The evens 2, 4, ..., 10 become 20, ..., 100, and TakeSequence with count 1 skips the
        // first of them, leaving 40 through 100.
        assertEquals(Arrays.asList(40, 60, 80, 100), list(new TakeSequence(tens, 1)));
        assertEquals(Arrays.asList(1, 3, 5, 7, 9), list(new FilteringSequence(TEN, false, x -> (Integer) x % 2 == 0)));
    }

    @Test
    public void chainedDropsMergeOnTheSameSource() {
        // Calling drop(2) on a TakeSequence of 1 returns a TakeSequence over the same TEN that
        // skips 1 + 2 = 3 elements, so the list starts at 4.
        TakeSequence merged = (TakeSequence) new TakeSequence(TEN, 1).drop(2);
        assertSame(TEN, merged.source);
        assertEquals(Arrays.asList(4, 5, 6, 7, 8, 9, 10), list(merged));
        assertEquals("count must be non-negative, but was -1.",
                assertThrows(IllegalArgumentException.class, () -> new TakeSequence(TEN, -1)).getMessage());
    }

    @Test
    public void withIndexCountsFromZero() {
        List<String> pairs = new ArrayList<>();
        // An outer IndexedIterable around an inner one still yields entries whose value is the
        // bare string, as the expected 0=a shows.
        for (Object o : new IndexedIterable(new IndexedIterable(Arrays.asList("a", "b", "c")))) {
            pairs.add(((IndexedEntry) o).index + "=" + ((IndexedEntry) o).value);
        }
        assertEquals(Arrays.asList("0=a", "1=b", "2=c"), pairs);
    }
}
