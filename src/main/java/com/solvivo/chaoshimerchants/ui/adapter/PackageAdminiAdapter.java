/*
 * Supplies the package-details row layout for a list of PackageAdminiBean items. Every view in the
 * row stays as the layout defines it, because convert binds nothing.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.PackageAdminiBean;

import java.util.ArrayList;
import java.util.List;

public class PackageAdminiAdapter extends SuperBaseAdapter<PackageAdminiBean> {
    Context mContext;
    List<PackageAdminiBean> mData = new ArrayList<>();

    public PackageAdminiAdapter(Context context, List<PackageAdminiBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected int getItemViewLayoutId(int position, PackageAdminiBean item) {
        return R.layout.item_package_details;
    }

    /**
     * No item data is written, so every row looks the same whatever the bean holds.
     */
    @Override
    protected void convert(BaseViewHolder holder, PackageAdminiBean item, int position) {
    }
}
