/*
 * Binds each package row: the name, the price with a ¥ prefix, and labels and buttons chosen by
 * whether the status string equals "1" (listed, 已上架) or not. Taps never change the list here. The
 * check button opens PackageDetailsAct with the package id and a listed flag. Both status buttons
 * post a PackageManageEvent on the default EventBus with the id, the row position and the current
 * status, and leave the listing change to whichever subscriber handles it.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;
import android.content.Intent;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.PackageManageBean;
import com.solvivo.chaoshimerchants.event.PackageManageEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.PackageDetailsAct;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐 adapter
 */
public class PackageManageAdapter extends SuperBaseAdapter<PackageManageBean.PackageListBean> {
    Context mContext;
    /**
     * Holds the same list reference that is handed to the super constructor.
     */
    List<PackageManageBean.PackageListBean> mData = new ArrayList<>();

    public PackageManageAdapter(Context context, List<PackageManageBean.PackageListBean> datas) {
        super(context, datas);
        this.mContext = context;
        this.mData = datas;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PackageManageBean.PackageListBean item, final int position) {
        holder.setText(R.id.item_package_manage_name, item.getPackageName());       // 套餐名称
        // "1" reads as listed, and any other value, "0" included, reads as unlisted.
        holder.setText(R.id.item_package_manage_status_text, item.getPackgeStatus().equals("1") ? "已上架" : "已下架"); // 已上架 or 已下架
        holder.setText(R.id.item_package_manage_price, "¥" + item.getPackagePrice());     // 价格
        holder.setText(R.id.item_package_manage_status, item.getPackgeStatus().equals("1") ? "下架" : "上架");           // 下架 or 上架
        // Listed packages get 查看菜品 and every other status gets 管理菜品, matching the isShow extra
        // sent below.
        holder.setText(R.id.item_package_manage_check, item.getPackgeStatus().equals("1") ? "查看菜品" : "管理菜品");


        holder.setOnClickListener(R.id.item_package_manage_check, v -> {            // 查看菜品 or 管理菜品
            Intent intent = new Intent(mContext, PackageDetailsAct.class);
            intent.putExtra("packagePackageId", item.getPackageId());
            // True only for status "1", the same test that chose the button label.
            intent.putExtra("isShow", item.getPackgeStatus().equals("1"));
            mContext.startActivity(intent);
        });


        holder.setOnClickListener(R.id.item_package_manage_status, v -> {            // 上架 or 下架
            // Sends the position and status as they were when this row was bound.
            EventBus.getDefault().post(new PackageManageEvent(item.getPackageId(), position, item.getPackgeStatus()));
        });

        holder.setOnClickListener(R.id.item_package_manage_status_off, v -> {        // 下架
            EventBus.getDefault().post(new PackageManageEvent(item.getPackageId(), position, item.getPackgeStatus()));
        });

        // For "0" only the 上架 button shows and for "1" only the off button shows. Any other status
        // hides both, leaving the row with no way to change its listing.
        holder.setVisible(R.id.item_package_manage_status, item.getPackgeStatus().equals("0"));
        holder.setVisible(R.id.item_package_manage_status_off, item.getPackgeStatus().equals("1"));


    }

    @Override
    protected int getItemViewLayoutId(int position, PackageManageBean.PackageListBean item) {
        return R.layout.item_package_manage;
    }
}
