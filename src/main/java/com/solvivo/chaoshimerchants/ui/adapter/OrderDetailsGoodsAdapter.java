/*
 * Lists the dishes of an order, one row per dish, with name, dish type, quantity prefixed by "x ",
 * price prefixed by "¥ " and an image loaded through Glide. Values are concatenated as received
 * with no number formatting, so a price of 12.5 appears as "¥ 12.5".
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.OrderDishBean;
import com.solvivo.chaoshimerchants.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderDetailsGoodsAdapter extends SuperBaseAdapter<OrderDishBean.DataListBean.DishListBean> {
    Context mContext;
    List<OrderDishBean.DataListBean.DishListBean> mData = new ArrayList<>();

    public OrderDetailsGoodsAdapter(Context context, List<OrderDishBean.DataListBean.DishListBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected int getItemViewLayoutId(int position, OrderDishBean.DataListBean.DishListBean item) {
        return R.layout.item_order_details_goods;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDishBean.DataListBean.DishListBean item, int position) {

        holder.setText(R.id.item_order_details_title, item.getDishName())
                .setText(R.id.item_order_details_type, item.getDishTypeName())
                .setText(R.id.item_order_details_count,"x "+ item.getDishCount())
                .setText(R.id.item_order_details_price, "¥ "+item.getDishPrice());

        ImageView logo = holder.getView(R.id.item_order_details_logo);
        // The picture is center-cropped and then rounded by 6 dp on every corner, converted to
        // pixels for this context. The default placeholder shows until the load finishes, the same
        // image handling as the breakfast package rows.
        Glide.with(mContext).load(item.getPictureUrl()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6.0F), 0,RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.ic_placeholder_default)).into(logo);

    }
}
