/*
 * Puts an optional single header row in front of another RecyclerView adapter's rows. Every
 * position passing through is shifted by getHeaderCount, which is 1 while a header view is set and
 * 0 otherwise. Counts add it, while view types and binds subtract it before calling the inner
 * adapter. The observer registered in the constructor adds it back to the inner adapter's change
 * notices before re-announcing them.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a RecyclerView adapter and shows a header view above its rows. Changes the inner adapter
 * announces are passed on, shifted by the header row.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view type for the header row; the inner adapter must not use this value for its own
     * rows.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private RecyclerView.Adapter mInnerAdapter;
    private View mHeaderView;

    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: with a header set, inner rows 2..4 changing become outer positions 3..5.
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is re-announced as a full refresh rather than as a shifted range.
            notifyDataSetChanged();
        }
    };

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Passing null removes the header; the full refresh covers the row count changing by one
        // either way.
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        return mInnerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A header view without layout params gets full width and content height.
            if (mHeaderView.getLayoutParams() == null) {
                mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The holder class is abstract, so an empty anonymous subclass wraps the header view.
            return new RecyclerView.ViewHolder(mHeaderView) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row has nothing to bind; other rows go to the inner adapter at their
        // unshifted index.
        if (position >= getHeaderCount()) {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mInnerAdapter.getItemCount();
    }
}
