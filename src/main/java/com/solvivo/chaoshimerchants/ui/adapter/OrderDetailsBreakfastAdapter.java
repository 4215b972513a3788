/*
 * Lists the breakfast packages of an order. Each row shows the package name, a slash-joined list
 * of every dish across the package's categories, the quantity, the price and a rounded,
 * center-cropped image loaded with Glide.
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
import com.solvivo.chaoshimerchants.bean.OrderBreakFastDishBean;
import com.solvivo.chaoshimerchants.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderDetailsBreakfastAdapter extends SuperBaseAdapter<OrderBreakFastDishBean.PackageListBean> {
    Context mContext;
    List<OrderBreakFastDishBean.PackageListBean> mData = new ArrayList<>();

    public OrderDetailsBreakfastAdapter(Context context, List<OrderBreakFastDishBean.PackageListBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected int getItemViewLayoutId(int position, OrderBreakFastDishBean.PackageListBean item) {
        return R.layout.item_order_details_breakfast;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBreakFastDishBean.PackageListBean item, int position) {
        String contentInfo="";
        // Walks every category and every dish in it, appending each dish name plus "/". Dishes A
        // and B in one category and C in another give "A/B/C/" before trimming.
        for(int i=0;i<item.getCategoryList().size();i++){
            for (int j=0;j<item.getCategoryList().get(i).getDishList().size();j++){
                contentInfo+=item.getCategoryList().get(i).getDishList().get(j).getDishName()+"/";
            }
        }
        // The trailing slash is cut off only when the text is longer than one character. An empty
        // package gives an empty string, and "A/" becomes "A".
        holder.setText(R.id.item_order_details_title, item.getPackageName())
                .setText(R.id.item_order_details_type, contentInfo.length()>1? contentInfo.substring(0, contentInfo.length() - 1):contentInfo)
                .setText(R.id.item_order_details_count,"x "+item.getPackageNum())
                .setText(R.id.item_order_details_price, "¥ "+item.getPackagePrice() );

        ImageView logo = holder.getView(R.id.item_order_details_logo);
        // The image is cropped to fill the view, then given 6 dp rounded corners on all sides,
        // converted to pixels for this context. The default placeholder shows while it loads.
        Glide.with(mContext).load(item.getPackageImg()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6.0F), 0,RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.ic_placeholder_default)).into(logo);

    }
}
