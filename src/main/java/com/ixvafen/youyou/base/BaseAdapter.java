package com.ixvafen.youyou.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.youyou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows have item view type 1; an optional footer row (type 2) follows them. Both are made by
 * createVH, so holders bind their views as optional.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public ArrayList<M> mData = new ArrayList<>();
    protected Context context;
    protected OnItemClickListener mOnItemClickListener;
    private boolean showFooter = true;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View view);

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows one page of a paged list: the page's rows replace those it held before (rows of earlier
     * pages stay), so a page loaded again is not repeated. The footer stays while a full page came;
     * answers whether more pages may follow.
     */
    public boolean addPage(List<M> items, int page, int pageSize) {
        int start = Math.min(mData.size(), (page - 1) * pageSize);
        mData.subList(start, mData.size()).clear();
        if (items != null) {
            mData.addAll(items);
        }
        showFooter = items != null && items.size() >= pageSize;
        notifyDataSetChanged();
        return showFooter;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return createVH(LayoutInflater.from(context).inflate(provideItemLayoutId(), parent, false));
        }
        VH footer = createVH(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        // the footer is no row: a tap on it reaches no row listener
        footer.itemView.setOnClickListener(null);
        return footer;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
