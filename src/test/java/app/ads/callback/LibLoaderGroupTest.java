package app.ads.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import loader.AdLoaderGroup;

import org.junit.Test;

/** L4: AdCallbackAdapter over an AdLoaderGroup array. */
public class LibLoaderGroupTest {

    private static final long NONE = Long.MIN_VALUE;

    private static final List<String> calls = new ArrayList<>();

    /** Reports its delay; each continue runs the step and reports whether it changed anything. */
    private static final class Group implements AdLoaderGroup {
        final String name;
        long delay;
        final long buffered;
        final boolean loading;
        final Runnable step;
        final boolean changes;

        Group(String name, long delay, long buffered, boolean loading, boolean changes, Runnable step) {
            this.name = name;
            this.delay = delay;
            this.buffered = buffered;
            this.loading = loading;
            this.changes = changes;
            this.step = step;
        }

        public boolean isLoading() { return loading; }
        public long minDelay() { return delay; }
        public long minBufferedTime() { return buffered; }
        public boolean continueLoading(long time) {
            calls.add(name + "@" + time);
            step.run();
            return changes;
        }
        public void advanceTime(long time) { calls.add(name + ">" + time); }
    }

    private static AdCallbackAdapter over(Group... groups) {
        return new AdCallbackAdapter(groups, 0);
    }

    @Test
    public void combinesTheGroups() {
        calls.clear();
        AdCallbackAdapter all = over(new Group("a", 30, NONE, false, false, () -> { }),
                new Group("b", NONE, 7, true, false, () -> { }), new Group("c", 10, 5, false, false, () -> { }));
        assertEquals(10, all.minDelay());
        assertEquals(5, all.minBufferedTime());
        assertTrue(all.isLoading());
        all.advanceTime(99);
        assertEquals("[a>99, b>99, c>99]", calls.toString());
        AdCallbackAdapter none = over(new Group("d", NONE, NONE, false, false, () -> { }));
        assertEquals(NONE, none.minDelay());
        assertEquals(NONE, none.minBufferedTime());
        assertFalse(none.isLoading());
        assertFalse(over().isLoading());
    }

    @Test
    public void continueLoadingRepeatsWhileAPassChangesSomething() {
        calls.clear();
        Group[] a = new Group[1];
        a[0] = new Group("a", 10, NONE, false, true, () -> a[0].delay = NONE);
        Group b = new Group("b", 30, NONE, false, false, () -> { });
        assertTrue(over(a[0], b).continueLoading(20));
        // pass 1 runs a only (b is neither earliest nor due), pass 2 runs b and changes nothing
        assertEquals("[a@20, b@20]", calls.toString());
        calls.clear();
        assertFalse(over(new Group("c", NONE, NONE, false, true, () -> { })).continueLoading(20));
        assertEquals("[]", calls.toString());
    }
}
