/*
 * Lists dining tables with name, head count and creation time, and switches each row between a
 * QR-code button and a delete checkbox according to isShow. In normal mode a QR tap opens an
 * RQCodeDialog with the table's QR url and number, whose callbacks do nothing. In delete mode the
 * adapter keeps the ids of ticked tables in list, and each checkbox tap posts a TableNumEvent with
 * the row position, the item and that list.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.TableNumberBean;
import com.solvivo.chaoshimerchants.event.TableNumEvent;
import com.solvivo.chaoshimerchants.widget.dialog.RQCodeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 桌号管理
 */
public class TableNumberAdapter extends SuperBaseAdapter<TableNumberBean> {
    Context mContext;
    List<TableNumberBean> mData = new ArrayList<>();
    /**
     * When true, convert shows the delete checkboxes and hides the QR buttons. It is read on each
     * bind.
     */
    private boolean isShow = false; //默认false代表不显示
    /**
     * Ids of ticked tables, kept across binds so recycled rows can restore their tick. The whole
     * list is cleared only by setCheck(true).
     */
    private ArrayList<String> list = new ArrayList<>();

    public TableNumberAdapter(Context context, List<TableNumberBean> datas) {
        super(context, datas);
        this.mContext = context;
        this.mData = datas;
    }

    /**
     * Redraws all rows so each one swaps its checkbox and QR button.
     */
    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    /**
     * Setting it to true drops the ticked ids, so every checkbox shows unticked on the next bind and
     * only tables ticked afterwards are sent for deletion.
     */
    public void setCheck(boolean show) {
        if (show) {
            list.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, TableNumberBean item, int position) {
        // The head count and creation time get Chinese label prefixes; the table number is shown
        // as is.
        holder.setText(R.id.item_table_manage_name, item.getTableNumber());
        holder.setText(R.id.item_table_manage_number, "人数：" + item.getTablePeopleCount());
        holder.setText(R.id.item_table_manage_time, "创建时间：" + item.getCreateTimeStr());
        //桌号的二维码
        holder.setOnClickListener(R.id.item_table_manage_qrcode, v -> {
            RQCodeDialog rqCodeDialog = new RQCodeDialog(mContext);
            rqCodeDialog.setDialog(new RQCodeDialog.OnConfirmClickListener() {

                @Override
                public void onConfirm(Integer type) {

                }

                @Override
                public void onSubmitConfirm() {

                }
            }, item.getQrcodeUrl(), item.getTableNumber());
            rqCodeDialog.show();
        });
        //桌号删除
        CheckBox checkBox = holder.getView(R.id.item_table_manage_delete);
        // 复用的行按已勾选的桌位 id 显示
        checkBox.setChecked(list.contains(item.getId()));
        // The checkbox's own click listener is used, so the tick is toggled before this runs, and
        // isChecked gives the new state.
        holder.setOnClickListener(R.id.item_table_manage_delete, v -> {
            if (checkBox.isChecked()) {
                list.add(item.getId());
            } else {
                // Drops entries matching this row's id.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals(item.getId())) {
                        list.remove(list.get(i));
                    }
                }
            }
            // Posted on both tick and untick, so the receiver gets the current selection after
            // each change.
            EventBus.getDefault().post(new TableNumEvent(position, item, list));
        });
        holder.setVisible(R.id.item_table_manage_delete, isShow);
        holder.setVisible(R.id.item_table_manage_qrcode, !isShow);

    }

    @Override
    protected int getItemViewLayoutId(int position, TableNumberBean item) {
        return R.layout.item_table_number;
    }
}
