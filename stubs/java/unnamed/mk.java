/*
 * Stand-in for RecyclerView's types under the short names TransitionStateTracker uses: mk.x is a
 * view holder and mk.f.c an item holder's info. They carry no members.
 */
package unnamed;

public class mk {

    public static class x {
    }

    public static class f {

        public static class c {
        }
    }
}
