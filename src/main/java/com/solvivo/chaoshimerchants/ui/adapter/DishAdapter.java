/*
 * Binds each dish row in the dish management list: name, type, sales, price, a struck-through
 * original price, special and hot badges, a rounded thumbnail, and buttons chosen by listing
 * status. Buttons only post EventBus events carrying the row position and the dish. A
 * DishUpdataStatusEvent covers listing changes and a DishPirceEvent covers price edits, and the
 * subscribers do the work.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.DishBean;
import com.solvivo.chaoshimerchants.event.DishPirceEvent;
import com.solvivo.chaoshimerchants.event.DishUpdataStatusEvent;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class DishAdapter extends SuperBaseAdapter<DishBean> {

    List<DishBean> mData = new ArrayList<>();
    Context mContext;

    public DishAdapter(Context context, List<DishBean> data) {
        super(context, data);
        mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DishBean item, int position) {
        holder.setText(R.id.item_dish_manage_name, item.getDishName())
                .setText(R.id.item_dish_manage_type_name, item.getDishTypeName())
                .setText(R.id.item_dish_manage_number, "已售：" + item.getSalesVolume())
                .setText(R.id.item_dish_manage_price, "¥" + item.getPrice())
                .setText(R.id.item_dish_manage_original_price, (StringUtils.isEmptyOrNull(item.getOriginalPrice()) ? "" : "¥" + item.getOriginalPrice()));
        TextView textView = holder.getView(R.id.item_dish_manage_original_price);
        // The strike-through flag is OR'ed into the existing paint flags so any other flags stay
        // set. When the original price is empty or null the text is blank, so nothing appears
        // struck.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        // The off-sale and on-sale buttons both post the same DishUpdataStatusEvent. The direction
        // of the change comes from the dish's own status, not from which button was tapped.
        holder.setOnClickListener(R.id.item_dish_manage_off_sale, v -> {
            EventBus.getDefault().post(new DishUpdataStatusEvent(position, item));

        });
        holder.setOnClickListener(R.id.item_dish_manage_on_sale, v -> {
            EventBus.getDefault().post(new DishUpdataStatusEvent(position, item));

        });
        holder.setOnClickListener(R.id.item_dish_manage_change_price, v -> {
            EventBus.getDefault().post(new DishPirceEvent(position, item));

        });
        // Status "0" shows the off-sale badge, the on-sale button and the price-change button.
        // Status "1" shows only the off-sale button. Any other value hides all four.
        holder.setVisible(R.id.item_dish_manage_off_sale_type, item.getStatus().equals("0"));
        holder.setVisible(R.id.item_dish_manage_off_sale, item.getStatus().equals("1"));
        holder.setVisible(R.id.item_dish_manage_on_sale, item.getStatus().equals("0"));
        holder.setVisible(R.id.item_dish_manage_change_price, item.getStatus().equals("0"));

        ImageView imageView = holder.getView(R.id.item_dish_manage_image), specialImage = holder.getView(R.id.item_dish_manage_dish_type),
                hotImage = holder.getView(R.id.item_dish_manage_dish_hot);
        specialImage.setImageResource(R.mipmap.ic_dish_sign_food);
        hotImage.setImageResource(R.mipmap.ic_dish_hot_food);
        // Each badge shows only when its flag is exactly "1". The badge images are reassigned on
        // every bind before their visibility is decided.
        if (item.getSpecialStatus().equals("1")) {
            specialImage.setVisibility(View.VISIBLE);
        } else {
            specialImage.setVisibility(View.GONE);
        }
        if (item.getHotStatus().equals("1")) {
            hotImage.setVisibility(View.VISIBLE);
        } else {
            hotImage.setVisibility(View.GONE);
        }

        // Glide applies CenterCrop first and then rounds all four corners by 6 dp, so the rounding
        // follows the edges of the cropped image. The placeholder shows until the picture loads.
        Glide.with(mContext).load(item.getDishPicUrl()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop()
                , new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6), 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.ic_itme_fail)).into(imageView);
    }

    @Override
    protected int getItemViewLayoutId(int position, DishBean item) {
        return R.layout.item_dish_manage;
    }
}
