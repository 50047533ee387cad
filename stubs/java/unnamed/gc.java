/*
 * Stand-in for the support library's object pools under the short names TransitionStateTracker
 * uses: gc.a is a pool and gc.b a simple pool holding up to a given number of entries.
 */
package unnamed;

public class gc {

    public interface a<T> {
        /** Takes an entry out of the pool, or null when it is empty. */
        T a();

        /** Gives an entry back; false when the pool is full and the entry is not kept. */
        boolean a(T entry);
    }

    public static class b<T> implements a<T> {
        private final Object[] entries;
        private int count;

        public b(int size) {
            entries = new Object[size];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T a() {
            if (count == 0) {
                return null;
            }
            T entry = (T) entries[--count];
            entries[count] = null;
            return entry;
        }

        @Override
        public boolean a(T entry) {
            if (count == entries.length) {
                return false;
            }
            entries[count++] = entry;
            return true;
        }
    }
}
