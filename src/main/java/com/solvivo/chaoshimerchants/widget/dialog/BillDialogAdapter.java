/*
 * Binds status choices into tappable labels and keeps at most one choice selected through taps.
 * The state lives in each item's is_select flag. A tap updates the flags in mData and then redraws
 * the whole list.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class BillDialogAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {

    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    Context mContext;
    /**
     * Position of the item this adapter last selected, or -1 before any tap. It is not cleared
     * when that item is deselected.
     */
    private int firstCurrIndex = -1;

    public BillDialogAdapter(Context mContext, List<SearchBean.TopListBean.ChildrenBean> mData) {
        super(mContext,mData);
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.TopListBean.ChildrenBean itemData, int position) {
        TextView tv = holder.getView(R.id.dialog_text);
        tv.setText(itemData.getName());
        // Any is_select other than 0 is drawn as selected.
        if(itemData.getIs_select()==0){
            tv.setTextColor(Color.parseColor("#222222"));
            tv.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        }else{
            tv.setTextColor(Color.parseColor("#0188FE"));
            tv.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }
        tv.setOnClickListener(v ->{
            if(mData.get(position).getIs_select()==1){
                mData.get(position).setIs_select(0);
            }else{
                // Clears the previous pick before marking this one. For example, with item 2
                // selected, tapping item 5 sets item 2 to 0, item 5 to 1 and the index to 5.
                if(firstCurrIndex >= 0){
                    mData.get(firstCurrIndex).setIs_select(0);
                }
                mData.get(position).setIs_select(1);
                firstCurrIndex = position;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }

}
