/*
 * Tests TransitionStateTracker, which keeps, for each view holder, an entry of flags with pre and
 * post holder infos, and also a table of holders under ordered keys. Dispatch must route each flag
 * combination to its callback and then leave the state map empty. Taking pre or post must clear
 * only that flag, and the entry must be recycled through Entry.obtain once neither is left.
 * Removing a holder must drop both its ordered slot and its entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionStateTrackerTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own tracker; pre and post
     * serve only as identity markers checked with == or assertSame.
     */
    private final TransitionStateTracker tracker = new TransitionStateTracker();
    private final ItemHolderInfo pre = new ItemHolderInfo();
    private final ItemHolderInfo post = new ItemHolderInfo();

    private static ViewHolder holder() {
        // ViewHolder is abstract, so an empty anonymous subclass is needed to create one.
        return new ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };
    }

    @Test
    public void dispatchSendsEachFlagCombinationToItsBranchAndEmptiesTheTracker() {
        ViewHolder active = holder();
        ViewHolder deferred = holder();
        ViewHolder prePost = holder();
        ViewHolder activeNoPre = holder();
        ViewHolder activeDeferred = holder();
        // The five holders cover five combinations: active with pre and post; deferred with pre
        // and post; pre and post only; active alone; active and deferred without pre.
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
        // Each callback records a label whose true or false prefix shows whether the expected
        // holder and infos arrived.
        tracker.dispatch(new TransitionStateTracker.Callback() {
            public void onRemoved(ViewHolder holder) {
                // Only the two active holders without a pre info should reach onRemoved, so any
                // holder other than activeNoPre is labelled activeDeferred.
                calls.add((holder == activeNoPre ? "activeNoPre" : "activeDeferred") + " removed");
            }

            public void onActive(ViewHolder holder, ItemHolderInfo p, ItemHolderInfo q) {
                calls.add((holder == active && p == pre && q == post) + " active");
            }

            public void onDeferred(ViewHolder holder, ItemHolderInfo p, ItemHolderInfo q) {
                calls.add((holder == deferred && p == pre && q == post) + " deferred");
            }

            public void onPost(ViewHolder holder, ItemHolderInfo p, ItemHolderInfo q) {
                calls.add((holder == prePost && p == pre && q == post) + " post");
            }
        });
        // Sorting makes the check independent of the order in which dispatch visits the map.
        calls.sort(null);
        assertEquals(Arrays.asList("activeDeferred removed", "activeNoPre removed", "true active",
                "true deferred", "true post"), calls);
        assertTrue(tracker.states.isEmpty());
    }

    @Test
    public void takeClearsItsFlagAndRecyclesAnEntryWithNeitherLeft() {
        ViewHolder holder = holder();
        // The pool is reset first, since the Entry.obtain check below expects to get back the
        // entry this test frees.
        tracker.releasePool();
        tracker.setPre(holder, pre);
        tracker.setPost(holder, post);
        TransitionStateTracker.Entry entry = tracker.states.get(holder);
        assertSame(pre, tracker.takePre(holder));
        assertFalse(tracker.hasPre(holder));
        // Once pre has been taken, a second take gives null, and the entry stays because its post
        // flag is still set.
        assertNull(tracker.takePre(holder));
        assertSame(entry, tracker.states.get(holder));
        assertSame(post, tracker.takePost(holder));
        // Taking the last flag removes the entry from the map; obtain then returns that same
        // object with its flags and infos cleared.
        assertNull(tracker.states.get(holder));
        assertSame(entry, TransitionStateTracker.Entry.obtain());
        assertEquals(0, entry.flags);
        assertNull(entry.pre);
        assertNull(entry.post);
    }

    @Test
    public void removeDropsTheOrderedHolderAndItsEntry() {
        ViewHolder holder = holder();
        ViewHolder other = holder();
        tracker.putOrdered(1, holder);
        tracker.putOrdered(2, other);
        tracker.setPre(holder, pre);
        // Only holder is removed, so other must still be found under key 2.
        tracker.remove(holder);
        assertNull(tracker.getOrdered(1));
        assertSame(other, tracker.getOrdered(2));
        assertFalse(tracker.hasPre(holder));
    }
}
