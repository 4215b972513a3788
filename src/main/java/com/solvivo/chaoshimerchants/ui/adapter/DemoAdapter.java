/*
 * A BaseQuickAdapter that starts with no data and whose rows inflate item_list_cam; convert sets
 * nothing, so each row shows that layout exactly as defined.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.R;

public class DemoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DemoAdapter(Context context) {
        super(R.layout.item_list_cam, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
