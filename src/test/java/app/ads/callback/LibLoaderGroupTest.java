/*
 * Checks AdCallbackAdapter built over an array of AdLoaderGroup. minDelay and minBufferedTime take
 * the smallest value among the groups and skip groups at NONE. isLoading is true when any group is
 * loading. advanceTime reaches every group in array order, and continueLoading runs repeated
 * passes while a pass changes something.
 */
package app.ads.callback;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import loader.AdLoaderGroup;

import org.junit.Test;

/** AdCallbackAdapter over an AdLoaderGroup array. */
public class LibLoaderGroupTest {

    /**
     * Marks a group with nothing pending; only NONE gives -1 > all... instead it is skipped, so
     * 30, NONE and 10 combine to 10.
     */
    private static final long NONE = Long.MIN_VALUE;
    private final List<String> calls = new ArrayList<>();

    /** Loading at delay 7; a continue that changes something leaves nothing pending. */
    private AdLoaderGroup group(String name, long delay, boolean changes) {
        return new AdLoaderGroup() {
            // next starts at the given delay. A continue that changes something sets it to NONE,
            // so the group drops out of later passes.
            long next = delay;
            public boolean isLoading() { return next == 7; }
            public long minDelay() { return next; }
            // Buffered time is next plus one, so the combined 11 expected below comes from group c
            // at 10.
            public long minBufferedTime() { return next == NONE ? NONE : next + 1; }
            public boolean continueLoading(long time) {
                calls.add(name + "@" + time);
                next = changes ? NONE : next;
                return changes;
            }
            public void advanceTime(long time) { calls.add(name + ">" + time); }
        };
    }

    @Test
    public void combinesTheGroups() {
        AdCallbackAdapter all = new AdCallbackAdapter(new AdLoaderGroup[] {group("a", 30, false), group("b", NONE, false), group("c", 10, false)}, 0);
        assertEquals(10, all.minDelay());
        assertEquals(11, all.minBufferedTime());
        assertFalse(all.isLoading());
        all.advanceTime(99);
        assertEquals("[a>99, b>99, c>99]", calls.toString());
        AdCallbackAdapter none = new AdCallbackAdapter(new AdLoaderGroup[] {group("d", NONE, false)}, 0);
        assertEquals(NONE, none.minDelay());
        assertEquals(NONE, none.minBufferedTime());
        assertTrue(new AdCallbackAdapter(new AdLoaderGroup[] {group("e", NONE, false), group("f", 7, false)}, 0).isLoading());
    }

    @Test
    public void continueLoadingRepeatsWhileAPassChangesSomething() {
        // pass 1 runs a only (b is neither earliest nor due); pass 2 runs b, which changes nothing
        assertTrue(new AdCallbackAdapter(new AdLoaderGroup[] {group("a", 10, true), group("b", 30, false)}, 0).continueLoading(20));
        assertEquals("[a@20, b@20]", calls.toString());
        // Group c starts at NONE, so it is never called, the result is false and the call log
        // stays at two entries.
        assertFalse(new AdCallbackAdapter(new AdLoaderGroup[] {group("c", NONE, true)}, 0).continueLoading(20));
        assertEquals(2, calls.size());
    }
}
