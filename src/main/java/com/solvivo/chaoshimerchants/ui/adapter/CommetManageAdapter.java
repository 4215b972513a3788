/*
 * Lists comments for management by delegating each row to the CommentCardView in
 * item_comment_manage. Binding passes the comment bean to setData and does nothing else, so what a
 * row shows is decided inside the card view and not in this adapter.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.CommentBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.widget.CommentCardView;

import java.util.ArrayList;
import java.util.List;

public class CommetManageAdapter extends SuperBaseAdapter<CommentBean> {

    List<CommentBean> mData = new ArrayList<>();
    Context mContext;

    public CommetManageAdapter(Context context, List<CommentBean> data) {
        super(context, data);
        mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommentBean item, int position) {

        CommentCardView commentCardView = holder.getView(R.id.comment_card_view);
        commentCardView.setData(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, CommentBean item) {
        return R.layout.item_comment_manage;
    }
}
