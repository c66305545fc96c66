// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter (not served here): a RecyclerView.Adapter that
// inflates one layout per item, calls convert(holder, item), dispatches item / item-child / long clicks and
// asks for more data once when the last item is bound. Written from this project's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private RecyclerView recyclerView;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean loadMoreEnded;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the whole list (the given list is kept, not copied) and re-arms load-more. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadMoreEnded = false;
        loadMoreEnabled = loadMoreListener != null;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        // Counts only the data items, unlike BaseRecyclerViewAdapterHelper, which also counts
        // header, footer, empty and load-more views; none of those views exist here, so positions
        // are plain list indexes.
        return mData.size();
    }

    // ---- view holders ----

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
        mContext = recyclerView.getContext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.adapter = this;
        convert(holder, getItem(position));
        if (position == mData.size() - 1) {
            maybeRequestLoadMore();
        }
    }

    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** Attaches this adapter to the RecyclerView (if not already) and remembers it. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnabled = listener != null;
        loading = false;
        loadMoreEnded = false;
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
        }
    }

    /** Turns load-more off unless, once laid out, the items fill the RecyclerView. setNewData re-arms it. */
    public void disableLoadMoreIfNotFullPage() {
        loadMoreEnabled = false;
        final RecyclerView rv = recyclerView;
        if (rv == null || loadMoreListener == null) {
            return;
        }
        rv.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = rv.getLayoutManager();
                // Only LinearLayoutManager and its subclasses such as GridLayoutManager are
                // checked, so under any other manager load-more stays off; the library also checks
                // StaggeredGridLayoutManager.
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager lm = (LinearLayoutManager) manager;
                    int count = getItemCount();
                    boolean full = count > 0 && (lm.findFirstCompletelyVisibleItemPosition() != 0
                            || lm.findLastCompletelyVisibleItemPosition() != count - 1);
                    if (full && loadMoreListener != null) {
                        loadMoreEnabled = true;
                    }
                }
            }
        });
    }

    public void loadMoreComplete() {
        loading = false;
    }

    /** No more pages: stop asking until setNewData. The flag (hide footer) has nothing to hide here. */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadMoreEnded = true;
    }

    public void loadMoreFail() {
        loading = false;
    }

    private void maybeRequestLoadMore() {
        if (!loadMoreEnabled || loading || loadMoreEnded || loadMoreListener == null || mData.isEmpty()) {
            return;
        }
        loading = true;
        final RequestLoadMoreListener listener = loadMoreListener;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        // Not during the layout pass: the listener may change the data.
        if (recyclerView != null) {
            recyclerView.post(request);
        } else {
            request.run();
        }
    }
}
