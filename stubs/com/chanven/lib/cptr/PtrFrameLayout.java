// Stand-in for com.chanven.lib.cptr.PtrFrameLayout (chanven CommonPullToRefresh): a FrameLayout around one
// content view; a pull down (or autoRefresh) starts the handler's refresh, reaching the end of the content
// starts the load-more listener.
package com.chanven.lib.cptr;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {
    private final int slop, barHeight;
    private final TextView header, footer;
    private PtrDefaultHandler handler;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, pulling, loadMoreEnable, loadingMore;
    private float downX, downY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        header = bar(Gravity.TOP);
        footer = bar(Gravity.BOTTOM);
    }

    private TextView bar(int gravity) {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.GRAY);
        t.setVisibility(GONE);
        addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return t;
    }

    private void show(TextView bar, String text) {
        bar.setText(text);
        bar.setVisibility(VISIBLE);
        bar.bringToFront();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View c = content();
        if (c instanceof RecyclerView) {
            ((RecyclerView) c).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) tryLoadMore();
                }
            });
        }
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        this.handler = handler;
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * atOnce is ignored in this stub, so the header shows at once either way, whereas the library
     * scrolls it down with an animation unless atOnce is true.
     */
    public void autoRefresh(boolean atOnce) {
        if (refreshing) return;
        refreshing = true;
        View c = content();
        if (c != null) c.setTranslationY(barHeight);
        show(header, "正在刷新...");
        if (handler != null) handler.onRefreshBegin(this);
    }

    public void refreshComplete() {
        refreshing = false;
        resetHeader();
    }

    private void resetHeader() {
        View c = content();
        if (c != null) c.setTranslationY(0);
        header.setVisibility(GONE);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * hasMore is ignored in this stub, so the next scroll to the end loads again; in the library,
     * false stops further load-more.
     */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    /** Ends a load-more that brought nothing; as in the library, load-more stays on until setLoadMoreEnable(false). */
    public void setNoMoreData() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    private void tryLoadMore() {
        if (!loadMoreEnable || loadingMore || refreshing || loadMoreListener == null) return;
        loadingMore = true;
        show(footer, "加载中...");
        loadMoreListener.loadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && downY - e.getY() > slop) {
            View c = content();
            if (c != null && !c.canScrollVertically(1)) tryLoadMore();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) pulling = false;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling) {
            float dy = e.getY() - downY;
            View c = content();
            pulling = !refreshing && handler != null && c != null && dy > slop
                    && dy > Math.abs(e.getX() - downX) && handler.checkCanDoRefresh(this, c, header);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View c = content();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return handler != null;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) onInterceptTouchEvent(e);
                if (pulling && c != null) {
                    float offset = Math.max(0, Math.min((e.getY() - downY) / 2, barHeight * 2));
                    c.setTranslationY(offset);
                    show(header, offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && c != null && c.getTranslationY() >= barHeight) {
                        autoRefresh();
                    } else {
                        resetHeader();
                    }
                }
                return true;
        }
        return super.onTouchEvent(e);
    }
}
