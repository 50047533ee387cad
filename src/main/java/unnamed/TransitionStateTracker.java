/*
 * Tracks, for each RecyclerView view holder, a bit set of states plus the item info recorded
 * before and after a layout, and separately maps ids to holders. Callers record info with setPre,
 * setPost, setDeferred and setActive, and may pull single records back out with takePre and
 * takePost. dispatch then empties the map and reports each holder to a Callback chosen by its mix
 * of flags. Entries come from a static pool shared by all trackers and return to it when they
 * leave the map through takeInfo, dispatch or remove; releasePool empties that pool.
 */
package unnamed;

import android.support.v4.util.Pools;
import android.support.v7.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.ArrayMap;
import android.util.LongSparseArray;

/**
 * Keeps a flag entry with pre and post info for each holder, and the holders kept by id.
 */
class TransitionStateTracker {

    /**
     * One record per holder. flags tells which of pre and post are valid and whether the holder is
     * active or deferred.
     */
    static class Entry {
        static final int FLAG_ACTIVE = 1;
        static final int FLAG_DEFERRED = 2;
        static final int FLAG_PRE = 4;
        static final int FLAG_POST = 8;
        /**
         * These masks let dispatch and takeInfo test several bits at once. For example, flags 3
         * matches ACTIVE_DEFERRED, 12 matches PRE_POST, and 14 matches FLAG_DEFERRED_PRE_POST.
         */
        static final int ACTIVE_DEFERRED = FLAG_ACTIVE | FLAG_DEFERRED;
        static final int PRE_POST = FLAG_PRE | FLAG_POST;
        static final int FLAG_DEFERRED_PRE_POST = FLAG_DEFERRED | FLAG_PRE | FLAG_POST;

        int flags; // flags is a bitwise set
        ItemHolderInfo pre;
        ItemHolderInfo post;

        private Entry() {
        }

        // Pool of reusable entries
        static Pools.Pool<Entry> pool = new Pools.SimplePool<Entry>(20);

        /**
         * Reuses a pooled entry when one is free and otherwise allocates a new one. Pooled entries
         * were cleared by recycle, so either way the entry starts with flags 0 and null info.
         */
        static Entry obtain() {
            Entry entry = pool.acquire();
            return (entry == null) ? new Entry() : entry;
        }

        /**
         * Flags and both infos are cleared before release, so a reused entry carries nothing over.
         * The pool keeps at most 20 entries, so a full pool drops extra ones, and releasing an
         * entry that is already pooled throws.
         */
        static void recycle(Entry entry) {
            entry.flags = 0;
            entry.pre = null;
            entry.post = null;
            pool.release(entry);
        }

        /**
         * Acquires until the pool returns null, which leaves the pool empty; the acquired entries
         * are discarded.
         */
        static void drain() {
            while (pool.acquire() != null);
        }
    }

    /**
     * Receives the results of dispatch. Each holder yields at most one call, and an entry with
     * only the DEFERRED bit, or with no bits, yields none.
     */
    interface Callback {
        void onRemoved(ViewHolder viewHolder);

        void onActive(ViewHolder key, ItemHolderInfo pre, ItemHolderInfo post);

        void onDeferred(ViewHolder key, ItemHolderInfo pre, ItemHolderInfo post);

        void onPost(ViewHolder key, ItemHolderInfo pre, ItemHolderInfo post);
    }

    // Maps ViewHolder to Entry
    final ArrayMap<ViewHolder, Entry> states = new ArrayMap<>();

    // id->ViewHolder
    final LongSparseArray<ViewHolder> orderedKeys = new LongSparseArray<>();

    /**
     * Both maps are emptied without recycle, so the entries dropped here do not go back to the
     * pool.
     */
    void clear() {
        states.clear();
        orderedKeys.clear();
    }

    /**
     * Creates the entry on first use; calling this again overwrites the earlier pre info.
     */
    void setPre(ViewHolder key, ItemHolderInfo info) {
        Entry entry = states.get(key);
        if (entry == null) {
            entry = Entry.obtain();
            states.put(key, entry);
        }
        entry.pre = info;
        entry.flags |= Entry.FLAG_PRE;
    }

    boolean isActive(ViewHolder key) {
        Entry entry = states.get(key);
        return entry != null && ((entry.flags & Entry.FLAG_ACTIVE) != 0);
    }

    ItemHolderInfo takePre(ViewHolder viewHolder) {
        return takeInfo(viewHolder, Entry.FLAG_PRE);
    }

    ItemHolderInfo takePost(ViewHolder viewHolder) {
        return takeInfo(viewHolder, Entry.FLAG_POST);
    }

    /**
     * Returns the requested info and clears its bit. It returns null when the holder is not
     * tracked or the bit is not set. A flag other than PRE or POST throws only when the entry has
     * that bit, and by then the bit has already been cleared.
     */
    private ItemHolderInfo takeInfo(ViewHolder viewHolder, int flag) {
        ItemHolderInfo info = null;
        int index = states.indexOfKey(viewHolder);
        if (index >= 0) {
            final Entry entry = states.valueAt(index);
            if (entry != null && (entry.flags & flag) != 0) {
                entry.flags &= ~flag; // clear flag value
                if (flag == Entry.FLAG_PRE) {
                    info = entry.pre;
                } else if (flag == Entry.FLAG_POST) {
                    info = entry.post;
                } else {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                // Once neither PRE nor POST is left, the entry is dropped and reused.
                if ((entry.flags & Entry.PRE_POST) == 0) {
                    states.removeAt(index);
                    Entry.recycle(entry);
                }
            }
        }
        return info;
    }

    /**
     * A later put with the same id replaces the earlier holder.
     */
    void putOrdered(long id, ViewHolder viewHolder) {
        orderedKeys.put(id, viewHolder);
    }

    /**
     * Unlike setPre, this sets only the DEFERRED bit, not PRE, so hasPre and takePre still see no
     * pre info unless setPre was also called.
     */
    void setDeferred(ViewHolder key, ItemHolderInfo pre) {
        Entry entry = states.get(key);
        if (entry == null) {
            entry = Entry.obtain();
            states.put(key, entry);
        }
        entry.flags |= Entry.FLAG_DEFERRED;
        entry.pre = pre;
    }

    boolean hasPre(ViewHolder key) {
        Entry entry = states.get(key);
        return entry != null && ((entry.flags & Entry.FLAG_PRE) != 0);
    }

    ViewHolder getOrdered(long id) {
        return orderedKeys.get(id);
    }

    /**
     * Creates the entry on first use; calling this again overwrites the earlier post info.
     */
    void setPost(ViewHolder key, ItemHolderInfo info) {
        Entry entry = states.get(key);
        if (entry == null) {
            entry = Entry.obtain();
            states.put(key, entry);
        }
        entry.post = info;
        entry.flags |= Entry.FLAG_POST;
    }

    /**
     * Adds the ACTIVE bit and creates an empty entry if none exists. If such an entry never gets
     * pre info, dispatch reports it through onRemoved.
     */
    void setActive(ViewHolder key) {
        Entry entry = states.get(key);
        if (entry == null) {
            entry = Entry.obtain();
            states.put(key, entry);
        }
        entry.flags |= Entry.FLAG_ACTIVE;
    }

    /**
     * The entry stays in the map even when no bits remain; dispatch then matches none of its
     * branches for it and makes no call.
     */
    void clearActive(ViewHolder key) {
        Entry entry = states.get(key);
        if (entry != null) {
            entry.flags &= ~Entry.FLAG_ACTIVE;
        }
    }

    /**
     * Removes all the <code>ViewHolder</code>'s from tracking.
     */
    void dispatch(Callback callback) {
        // Start from the end so that we can remove items without affecting indices.
        for (int index = states.size() - 1; index >= 0; index--) {
            ViewHolder viewHolder = states.keyAt(index);
            // removeAt hands the entry back so it can be recycled at the end of this pass;
            // orderedKeys is left untouched.
            Entry entry = states.removeAt(index);
            // Branches are tested in order and the first match wins. Flags 3 gives onRemoved
            // whatever info is held, flags 1 with pre set gives onActive, 14 gives onDeferred, 12
            // gives onPost, 4 gives onActive with a null post, and 8 gives onDeferred.
            if ((entry.flags & Entry.ACTIVE_DEFERRED) == Entry.ACTIVE_DEFERRED) {
                callback.onRemoved(viewHolder);
            } else if ((entry.flags & Entry.FLAG_ACTIVE) != 0) {
                // An active holder that never had pre info is reported as removed.
                if (entry.pre == null) {
                    callback.onRemoved(viewHolder);
                } else {
                    callback.onActive(viewHolder, entry.pre, entry.post);
                }
            } else if ((entry.flags & Entry.FLAG_DEFERRED_PRE_POST)
                    == Entry.FLAG_DEFERRED_PRE_POST) {
                callback.onDeferred(viewHolder, entry.pre, entry.post);
            } else if ((entry.flags & Entry.PRE_POST) == Entry.PRE_POST) {
                callback.onPost(viewHolder, entry.pre, entry.post);
            } else if ((entry.flags & Entry.FLAG_PRE) != 0) {
                callback.onActive(viewHolder, entry.pre, null);
            } else if ((entry.flags & Entry.FLAG_POST) != 0) {
                callback.onDeferred(viewHolder, entry.pre, entry.post);
            } else if ((entry.flags & Entry.FLAG_DEFERRED) != 0) {
            }
            // Every entry leaves through recycle, so after dispatch the states map is empty and
            // its entries are back in the pool, up to the pool's limit.
            Entry.recycle(entry);
        }
    }

    /**
     * Scanning from the end, only the first matching id is removed from orderedKeys, so a holder
     * stored under two ids keeps the other one. Its entry, if any, goes back to the pool.
     */
    void remove(ViewHolder viewHolder) {
        // Remove,if present, the key from orderedIds.
        for (int index = orderedKeys.size() - 1; index >= 0; index--) {
            if (viewHolder == orderedKeys.valueAt(index)) {
                orderedKeys.removeAt(index);
                break;
            }
        }
        // Remove, if present, the value from the map
        Entry entry = states.remove(viewHolder);
        if (entry != null) {
            Entry.recycle(entry);
        }
    }

    void releasePool() {
        // Empties the entry pool.
        Entry.drain();
    }

    /**
     * Only the ACTIVE bit is cleared; the entry and both infos stay tracked.
     */
    public void onKeyRemoved(ViewHolder viewHolder) {
        clearActive(viewHolder);
    }
}
