/*
 * Lists the dishes of one package category, each with a shortened name, an on-shelf or off-shelf
 * label and a remove control. Tapping remove posts a PackageRemoveEvent on the default EventBus
 * with the dish id and the category id given to the constructor. Whoever subscribes to that event
 * does the removal.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.PackageDetailsBean;
import com.solvivo.chaoshimerchants.event.PackageRemoveEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PackageCardViewAdapter extends SuperBaseAdapter<PackageDetailsBean.CategoryListBean.DishListBean> {
    Context mContext;
    List<PackageDetailsBean.CategoryListBean.DishListBean> mData = new ArrayList<>();
    /**
     * When true, the remove control is made invisible but still takes up its space in the row.
     */
    private boolean isShow=false;
    private String mCategoryId;

    public PackageCardViewAdapter(Context context, List<PackageDetailsBean.CategoryListBean.DishListBean> data, boolean isShow, String categoryId) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
        this.isShow=isShow;
        this.mCategoryId = categoryId;
    }

    @Override
    protected int getItemViewLayoutId(int position, PackageDetailsBean.CategoryListBean.DishListBean item) {
        return R.layout.item_package_details_card_view;
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageDetailsBean.CategoryListBean.DishListBean item, int position) {
        TextView tv=holder.getView(R.id.package_card_item_name);
        // Names of ten or more characters are cut to their first ten followed by "...". A
        // twelve-character name shows ten characters plus the dots, and a name of exactly ten also
        // gains them.
        if(item.getDishName().length()>=10){
            tv.setText(item.getDishName().substring(0,10)+"...");
        }else {
            tv.setText(item.getDishName());
        }
        // Status "0" reads as off-shelf; any other value reads as on-shelf.
        holder.setText(R.id.package_card_item_status,item.getDishStatus().equals("0")?"下架":"上架");
        TextView itemTitle=holder.getView(R.id.package_card_item_remove);
        itemTitle.setVisibility(isShow?View.INVISIBLE:View.VISIBLE);
        itemTitle.setOnClickListener(view -> {
            EventBus.getDefault().post(new PackageRemoveEvent(item.getDishId(),mCategoryId));
        });
    }
}
