/*
 * Binds each stall row with its name, a set of action buttons chosen by the stall status, and a
 * wrapping chip list built from its comma-separated class names. Button taps do no work here. Each
 * tap posts an AdminStallUpdataStatusEvent carrying the row position, the stall and an action
 * label, so whichever EventBus subscriber listens carries out the edit, delete, listing toggle or
 * QR action.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.AdminStallBean;
import com.solvivo.chaoshimerchants.event.AdminStallUpdataStatusEvent;
import com.solvivo.chaoshimerchants.widget.dialog.AdminStallTypeAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdminStallAdapter extends SuperBaseAdapter<AdminStallBean> {

    List<AdminStallBean> mData = new ArrayList<>();
    Context mContext;

    public AdminStallAdapter(Context context, List<AdminStallBean> data) {
        super(context, data);
        mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AdminStallBean item, int position) {
        holder.setText(R.id.item_home_order_status, item.getStallName())

        ;

        holder.setOnClickListener(R.id.item_dish_manage_change, v -> {
            EventBus.getDefault().post(new AdminStallUpdataStatusEvent(position, item,"修改"));

        });
        holder.setOnClickListener(R.id.item_dish_manage_delete, v -> {
            EventBus.getDefault().post(new AdminStallUpdataStatusEvent(position, item,"删除"));

        });
        // The on-sale and off-sale buttons post the same label. The label alone does not say which
        // way to switch; only the status of the carried stall does.
        holder.setOnClickListener(R.id.item_dish_manage_on_sale, v -> {
            EventBus.getDefault().post(new AdminStallUpdataStatusEvent(position, item,"上下架"));

        });
        holder.setOnClickListener(R.id.item_dish_manage_off_sale, v -> {
            EventBus.getDefault().post(new AdminStallUpdataStatusEvent(position, item,"上下架"));
        });
        holder.setOnClickListener(R.id.item_admin_stall_image, v -> {
            EventBus.getDefault().post(new AdminStallUpdataStatusEvent(position, item,"二维码"));
        });
        // Status "1" shows just the off-sale button. Status "0" shows the on-sale, change and
        // delete buttons. Any other value hides all four.
        holder.setVisible(R.id.item_dish_manage_off_sale, item.getStallStatus().equals("1"));
        holder.setVisible(R.id.item_dish_manage_on_sale, item.getStallStatus().equals("0"));
        holder.setVisible(R.id.item_dish_manage_change, item.getStallStatus().equals("0"));
        holder.setVisible(R.id.item_dish_manage_delete, item.getStallStatus().equals("0"));
        RecyclerView recyclerViewFinal = holder.getView(R.id.dish_manage_dialog_type_rv);


        ArrayList<String> list = new ArrayList<>();
        // For example, "A,B" gives two chips, A and B. An empty class name still gives one empty
        // chip, because splitting an empty string yields a single empty element.
        String[] strings =  item.getClassName().split(",");

        for (int i = 0; i < strings.length ; i++) {
            list.add(strings[i]);

        }

        // Vertical scrolling is turned off so the nested chip list never scrolls on its own inside
        // the row. FlexWrap.WRAP moves chips that overflow a line onto the next line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // A fresh layout manager and chip adapter are built on every bind, replacing whatever the
        // reused row held before.
        recyclerViewFinal.setLayoutManager(flexboxLayoutManager);
        AdminStallTypeAdapter typeAdapter = new AdminStallTypeAdapter(mContext,list);
        recyclerViewFinal.setAdapter(typeAdapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, AdminStallBean item) {
        return R.layout.item_admin_stall;
    }
}
