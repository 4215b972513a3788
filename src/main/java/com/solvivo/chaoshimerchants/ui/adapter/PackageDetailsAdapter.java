/*
 * Shows a package's categories, each as a card titled with the category name and its choose-from
 * counts, holding a nested list of that category's dishes. For every bound row it builds a fresh
 * PackageCardViewAdapter from the category's dishes, the same isShow flag and the category id.
 * Because both adapters get the same flag, the card-level remove title and the per-dish remove
 * controls hide together.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.PackageDetailsBean;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailsAdapter extends SuperBaseAdapter<PackageDetailsBean.CategoryListBean> {
    Context mContext;
    List<PackageDetailsBean.CategoryListBean> mData = new ArrayList<>();
    boolean isShow;

    public PackageDetailsAdapter(Context context, List<PackageDetailsBean.CategoryListBean> data, boolean show) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
        this.isShow = show;
    }

    @Override
    protected int getItemViewLayoutId(int position, PackageDetailsBean.CategoryListBean item) {
        return R.layout.item_package_details;
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageDetailsBean.CategoryListBean item, int position) {

        // With category "Main", dish number 5 and select number 2, the title becomes "Main
        // 该品类下可5选2".
        holder.setText(R.id.package_card_title, item.getCategoryName()+" 该品类下可"+item.getDishNum()+"选"+item.getDishNumSelect());
        TextView itemTitle = holder.getView(R.id.package_card_item_remove_title);
        itemTitle.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        RecyclerViewFinal mRecyclerViewFinal = holder.getView(R.id.package_card_rv);
        TextView noDataTv=holder.getView(R.id.item_package_no_data_text);
        // Layout manager, animator and adapter are set anew on each bind, so the inner list
        // reflects the category now bound rather than a previous one.
        mRecyclerViewFinal.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewFinal.setItemAnimator(new DefaultItemAnimator());
        PackageCardViewAdapter packageCardViewAdapter = new PackageCardViewAdapter(mContext, item.getDishList(), isShow,item.getCategoryId());
        mRecyclerViewFinal.setAdapter(packageCardViewAdapter);
        // An empty dish list hides the inner list and shows the no-data text; otherwise the
        // reverse.
        if(packageCardViewAdapter.getData().size()==0){
            mRecyclerViewFinal.setVisibility(View.GONE);
            noDataTv.setVisibility(View.VISIBLE);
        }else {
            mRecyclerViewFinal.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.GONE);
        }


    }
}
