/*
 * Maps list positions onto header views followed by data rows. Each position gets a view type: a
 * negative code for a header, or the row's layout id for data. onCreateViewHolder reads that type
 * back to either reuse the header view or inflate the layout.
 */
package com.solvivo.chaoshimerchants.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类。子类给出每行的布局和绑定；头部View排在数据之前，
 * convert收到的position是数据下标，不含头部。
 */
public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * 头部View的viewType从这里往下排，布局id都是正数，不会冲突
     */
    private static final int TYPE_HEADER = -1000;

    protected Context mContext;
    private List<T> mDatas;
    /**
     * Headers are only ever added; their order sets both their positions and their view types.
     */
    private final List<View> mHeaderViews = new ArrayList<>();

    public SuperBaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    protected abstract int getItemViewLayoutId(int position, T item);

    /**
     * Returns the list the adapter shows: the one passed in last, not a copy.
     */
    public List<T> getData() {
        return mDatas;
    }

    /**
     * Shows the given list from now on, keeping the reference, and redraws.
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        // Every data row shifts down one position, so the whole list is redrawn.
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            // With two headers, positions 0 and 1 get types -1000 and -1001, and position 2 reads
            // data index 0.
            return TYPE_HEADER - position;
        }
        int dataPosition = position - mHeaderViews.size();
        // The layout id doubles as the view type, so rows that use the same layout share holders.
        return getItemViewLayoutId(dataPosition, mDatas.get(dataPosition));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER) {
            // Reverses the encoding: type -1001 gives header index 1.
            View header = mHeaderViews.get(TYPE_HEADER - viewType);
            // 头部没有布局参数时占满列表宽度，否则RecyclerView按内容宽度包裹它
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(header);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < mHeaderViews.size()) {
            // Headers are shown as given and are never rebound.
            return;
        }
        int dataPosition = position - mHeaderViews.size();
        convert(holder, mDatas.get(dataPosition), dataPosition);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mHeaderViews.size() + (mDatas == null ? 0 : mDatas.size());
    }
}
