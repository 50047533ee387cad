/*
 * Stand-in for the support library's object pools (com.android.support:support-compat 28.0.0,
 * served only as an AAR, which Maven puts on no class path), with the members
 * TransitionStateTracker uses: Pool, and SimplePool holding up to a given number of entries.
 */
package android.support.v4.util;

public final class Pools {

    public interface Pool<T> {
        /** Takes an entry out of the pool, or null when it is empty. */
        T acquire();

        /** Gives an entry back; false when the pool is full and the entry is not kept. */
        boolean release(T instance);
    }

    public static class SimplePool<T> implements Pool<T> {
        private final Object[] entries;
        private int count;

        public SimplePool(int maxPoolSize) {
            entries = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (count == 0) {
                return null;
            }
            T entry = (T) entries[--count];
            entries[count] = null;
            return entry;
        }

        @Override
        public boolean release(T instance) {
            if (count == entries.length) {
                return false;
            }
            entries[count++] = instance;
            return true;
        }
    }
}
