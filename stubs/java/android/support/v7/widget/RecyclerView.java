/*
 * Adapter binds only this ViewHolder type, whereas the support Adapter takes the view holder type
 * as a parameter.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's RecyclerView (obfuscated members): the platform's
 * RecyclerView, with an adapter and view holder of the support library's shape.
 */
public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Adapter extends com.android.internal.widget.RecyclerView.Adapter<ViewHolder> {

        @Override
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** The data changed: rebinds every item. */
        public final void c() {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder extends com.android.internal.widget.RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /** The holder's position in the adapter. */
        public final int d() {
            return getAdapterPosition();
        }
    }
}
