/*
 * Stand-in for the support library's RecyclerView (com.android.support:recyclerview-v7 28.0.0,
 * served only as an AAR, which Maven puts on no class path), with the two nested types
 * TransitionStateTracker uses: a view holder and an item animator's holder info.
 */
package android.support.v7.widget;

import android.view.View;

public class RecyclerView {

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemAnimator {

        public static class ItemHolderInfo {
        }
    }
}
