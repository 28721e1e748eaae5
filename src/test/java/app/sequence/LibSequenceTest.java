package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import collections.IndexedEntry;
import collections.IndexedIterable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/** L1: lazy drop, filter/filterNot, map, withIndex and the empty sequence. */
public class LibSequenceTest {

    private static final ElementSequence ONE_TO_TEN = () -> Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10).iterator();

    private static List<Object> toList(Iterable<?> iterable) {
        List<Object> list = new ArrayList<>();
        for (Object o : iterable) {
            list.add(o);
        }
        return list;
    }

    private static List<Object> toList(ElementSequence sequence) {
        return toList(new IterableSequence(sequence::iterator));
    }

    @Test
    public void filterMapDropChain() {
        ElementSequence even = new FilteringSequence(ONE_TO_TEN, true, x -> (Integer) x % 2 == 0);
        ElementSequence tens = new TransformingSequence(even, x -> (Integer) x * 10);
        assertEquals(Arrays.asList(2, 4, 6, 8, 10), toList(even));
        assertEquals(Arrays.asList(40, 60, 80, 100), toList(new TakeSequence(tens, 1)));
    }

    @Test
    public void chainedDropsMergeIntoOneOnTheSameSource() {
        TakeSequence merged = (TakeSequence) new TakeSequence(ONE_TO_TEN, 1).drop(2);
        assertSame(ONE_TO_TEN, merged.source);
        assertEquals(3, merged.count);
        assertEquals(Arrays.asList(4, 5, 6, 7, 8, 9, 10), toList(merged));
        assertEquals(new ArrayList<>(), toList(new TakeSequence(ONE_TO_TEN, 9).drop(1)));
        // a sum past Integer.MAX_VALUE wraps the sequence instead
        TakeSequence huge = new TakeSequence(ONE_TO_TEN, Integer.MAX_VALUE);
        assertSame(huge, ((TakeSequence) huge.drop(1)).source);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new TakeSequence(ONE_TO_TEN, -1));
        assertEquals("count must be non-negative, but was -1.", e.getMessage());
        assertFalse(EmptySequence.INSTANCE.drop(3).iterator().hasNext());
    }

    @Test
    public void filterNotKeepsTheRestAndAsksThePredicateLazily() {
        int[] calls = {0};
        FilteringSequence over3 = new FilteringSequence(ONE_TO_TEN, true, x -> {
            calls[0]++;
            return (Integer) x > 3;
        });
        Iterator it = over3.iterator();
        it.hasNext();
        it.hasNext();
        assertEquals(4, it.next());
        assertEquals(4, calls[0]);
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertEquals(Arrays.asList(1, 3, 5, 7, 9), toList(new FilteringSequence(ONE_TO_TEN, false, x -> (Integer) x % 2 == 0)));
    }

    @Test
    public void withIndexCountsFromZero() {
        List<String> pairs = new ArrayList<>();
        for (Object o : new IndexedIterable(new IndexedIterable(Arrays.asList("a", "b", "c")))) {
            IndexedEntry entry = (IndexedEntry) o;
            pairs.add(entry.index + "=" + entry.value);
        }
        assertEquals(Arrays.asList("0=a", "1=b", "2=c"), pairs);
    }
}
