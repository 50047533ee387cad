package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransitionStateTrackerTest {

    private final TransitionStateTracker tracker = new TransitionStateTracker();
    private final mk.f.c pre = new mk.f.c();
    private final mk.f.c post = new mk.f.c();

    @Test
    public void dispatchSendsEachFlagCombinationToItsBranchAndEmptiesTheTracker() {
        mk.x active = new mk.x();
        mk.x deferred = new mk.x();
        mk.x prePost = new mk.x();
        mk.x activeNoPre = new mk.x();
        mk.x activeDeferred = new mk.x();
        tracker.setActive(active);
        tracker.setPre(active, pre);
        tracker.setPost(active, post);
        tracker.setDeferred(deferred, pre);
        tracker.setPre(deferred, pre);
        tracker.setPost(deferred, post);
        tracker.setPre(prePost, pre);
        tracker.setPost(prePost, post);
        tracker.setActive(activeNoPre);
        tracker.setActive(activeDeferred);
        tracker.setDeferred(activeDeferred, pre);
        List<String> calls = new ArrayList<>();
        tracker.dispatch(new TransitionStateTracker.Callback() {
            public void onRemoved(mk.x holder) {
                calls.add((holder == activeNoPre ? "activeNoPre" : "activeDeferred") + " removed");
            }

            public void onActive(mk.x holder, mk.f.c p, mk.f.c q) {
                calls.add((holder == active && p == pre && q == post) + " active");
            }

            public void onDeferred(mk.x holder, mk.f.c p, mk.f.c q) {
                calls.add((holder == deferred && p == pre && q == post) + " deferred");
            }

            public void onPost(mk.x holder, mk.f.c p, mk.f.c q) {
                calls.add((holder == prePost && p == pre && q == post) + " post");
            }
        });
        calls.sort(null);
        assertEquals(Arrays.asList("activeDeferred removed", "activeNoPre removed", "true active",
                "true deferred", "true post"), calls);
        assertTrue(tracker.states.isEmpty());
    }

    @Test
    public void takeClearsItsFlagAndRecyclesAnEntryWithNeitherLeft() {
        mk.x holder = new mk.x();
        tracker.releasePool();
        tracker.setPre(holder, pre);
        tracker.setPost(holder, post);
        TransitionStateTracker.Entry entry = tracker.states.get(holder);
        assertSame(pre, tracker.takePre(holder));
        assertFalse(tracker.hasPre(holder));
        assertNull(tracker.takePre(holder));
        assertSame(entry, tracker.states.get(holder));
        assertSame(post, tracker.takePost(holder));
        assertNull(tracker.states.get(holder));
        assertSame(entry, TransitionStateTracker.Entry.obtain());
        assertEquals(0, entry.flags);
        assertNull(entry.pre);
        assertNull(entry.post);
    }

    @Test
    public void removeDropsTheOrderedHolderAndItsEntry() {
        mk.x holder = new mk.x();
        mk.x other = new mk.x();
        tracker.putOrdered(1, holder);
        tracker.putOrdered(2, other);
        tracker.setPre(holder, pre);
        tracker.remove(holder);
        assertNull(tracker.getOrdered(1));
        assertSame(other, tracker.getOrdered(2));
        assertFalse(tracker.hasPre(holder));
    }
}
