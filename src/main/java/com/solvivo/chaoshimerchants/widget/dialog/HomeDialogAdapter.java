/*
 * Lists the search status choices in a single-select grid. Binding colors each row from its
 * is_select flag. A click on an unselected row clears the row recorded in firstCurrIndex, selects
 * the clicked row and records it, and a click on the selected row clears it; every click redraws
 * all rows. DishManageDialog fills it from an asset and reads the selected status on confirm.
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

public class HomeDialogAdapter extends SuperBaseAdapter<SearchBean.TopListBean.ChildrenBean> {

    List<SearchBean.TopListBean.ChildrenBean> mData = new ArrayList<>();
    Context mContext;
    /**
     * Last selected index, or -1 until the first selection. DishManageDialog's reset clears the
     * flags but leaves this value, so the next selection only clears an already cleared row.
     */
    private int firstCurrIndex = -1;
    public HomeDialogAdapter(Context context, List<SearchBean.TopListBean.ChildrenBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean.TopListBean.ChildrenBean item) {
        return R.layout.item_home_dialog;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.TopListBean.ChildrenBean item, int position) {

        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getName());
        if (item.getIs_select() == 0){
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        }else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }
        textView.setOnClickListener(v -> {
            // Uses the position captured at bind time. Clicking the selected row turns it off and
            // leaves firstCurrIndex unchanged.
            if (mData.get(position).getIs_select() == 1){
                mData.get(position).setIs_select(0);
            }else {
                if (firstCurrIndex >= 0) {
                    mData.get(firstCurrIndex).setIs_select(0);
                }
                mData.get(position).setIs_select(1);
                firstCurrIndex = position;
            }
            notifyDataSetChanged();
        });

    }
}
