/*
 * Binds a list of plain strings into item_admin_stall_type rows, setting each string as the text
 * of that row's dialog_text view.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdminStallTypeAdapter extends SuperBaseAdapter<String> {

    Context mContext;
    List<String> mData = new ArrayList<>();

    public AdminStallTypeAdapter(Context context, List<String> data) {
        super(context, data);
        mContext = context;
        // mData ends up referring to the caller's list itself, replacing the empty ArrayList it
        // was given when declared.
        mData = data;
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.item_admin_stall_type;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item);
    }
}
