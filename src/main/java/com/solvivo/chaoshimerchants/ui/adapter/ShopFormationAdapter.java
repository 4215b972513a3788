/*
 * Lists shop closure periods, each row showing a recess date, a reopen date and a minus icon.
 * Every tap posts a ShopFormEvent on the default EventBus with the row position and an action
 * code: 111 to delete (with null dates), 1 for the start date and 2 for the end date. The
 * subscriber decides what each code does, and the adapter keeps no state beyond the list given to
 * the base adapter.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.ShopFormationBean;
import com.solvivo.chaoshimerchants.event.ShopFormEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 门店形象点击 删除
 */
public class ShopFormationAdapter extends SuperBaseAdapter<ShopFormationBean> {
    Context mContext;
    List<ShopFormationBean> mData = new ArrayList<>();

    public ShopFormationAdapter(Context context, List<ShopFormationBean> datas) {
        super(context, datas);
        this.mContext = context;
        this.mData = datas;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopFormationBean item, final int position) {
        ImageView imgReduce = holder.getView(R.id.item_shop_reduce); // 减号
        // The minus icon is set in code on every bind, so it does not depend on the layout's
        // default image.
        imgReduce.setImageResource(R.mipmap.ic_item_shop_formation);

        TextView start = holder.getView(R.id.shop_formation_start);
        TextView end = holder.getView(R.id.shop_formation_end);
        start.setText(item.getRecessDate());    // 开始
        end.setText(item.getReopenDate());      // 结束

        // The event sends the row's position with code 111; the owner removes the row from its
        // list, which is the one this adapter shows.
        imgReduce.setOnClickListener(view -> {
            EventBus.getDefault().post(new ShopFormEvent(position, null, null, 111));
            // Redraws right after posting, so any change the subscriber has already made to the
            // shared list appears.
            notifyDataSetChanged();
        });

        start.setOnClickListener(v -> {
            // The start and end taps carry both current dates and differ only in their code, 1 or
            // 2.
            EventBus.getDefault().post(new ShopFormEvent(position, item.getRecessDate(), item.getReopenDate(), 1));
        });

        end.setOnClickListener(v -> {
            EventBus.getDefault().post(new ShopFormEvent(position, item.getRecessDate(), item.getReopenDate(), 2));
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ShopFormationBean item) {
        return R.layout.item_shop_formation;
    }
}
