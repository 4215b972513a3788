package com.solvivo.chaoshimerchants.ui.activity.msh.shop.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.CommentBean;

/**
 * One comment card of the comment list: who wrote it and when, the grade, the text, and the
 * order and dishes it is about. The CommentBean getters return "" for missing values.
 */
public class CommentCardView extends CardView {

    private ImageView headImg;
    private TextView nickName;
    private TextView createTime;
    private TextView grade;
    private TextView content;
    private TextView dishNames;
    private TextView orderNo;

    public CommentCardView(@NonNull Context context) {
        this(context, null);
    }

    public CommentCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.card_view_comment, this, true);

        headImg = findViewById(R.id.comment_head_img);
        nickName = findViewById(R.id.comment_nick_name);
        createTime = findViewById(R.id.comment_create_time);
        grade = findViewById(R.id.comment_grade);
        content = findViewById(R.id.comment_content);
        dishNames = findViewById(R.id.comment_dish_names);
        orderNo = findViewById(R.id.comment_order_no);
    }

    public void setData(CommentBean bean) {
        // The same placeholder serves while loading and when there is no head image.
        Glide.with(getContext()).load(bean.getHeadImg())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_placeholder_default).error(R.mipmap.ic_placeholder_default))
                .into(headImg);
        nickName.setText(bean.getNickName());
        createTime.setText(bean.getCreateTime());
        grade.setText("评分：" + bean.getGrade() + "分");
        // A comment may be a grade only; the text line is then hidden.
        content.setText(bean.getContent());
        content.setVisibility(bean.getContent().isEmpty() ? View.GONE : View.VISIBLE);
        dishNames.setText("菜品：" + bean.getDishNames());
        orderNo.setText("订单号：" + bean.getOrderNo());
    }
}
