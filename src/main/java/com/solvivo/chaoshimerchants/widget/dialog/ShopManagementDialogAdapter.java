/*
 * Binds search child items into item_home_dialog rows, showing each name and styling it by its
 * is_select flag. The superclass drives binding through convert and getItemViewLayoutId. This
 * adapter only reads is_select and never changes it, so selection is updated in the item list by
 * other code, followed by a refresh.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class ShopManagementDialogAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {
    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    Context mContext;
    private int firstCurrIndex = -1;

    /**
     * mData is the caller's list itself, not a copy, so changes the caller makes to it show up on
     * the next bind.
     */
    public ShopManagementDialogAdapter(Context context, List<SearchBean.TopListBean.ChildrenBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    /**
     * An is_select of 0 gives dark text on the grey shape; any other value, not only 1, gives blue
     * text with the blue stroked shape.
     */
    @Override
    protected void convert(BaseViewHolder holder, SearchBean.TopListBean.ChildrenBean item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getName());
        if (item.getIs_select() == 0) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        } else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }


}
