/*
 * Builds a filter panel on the right edge with two collapsible grids. One is a single-select
 * status list read from the DishSearchJson.json asset; the other is a multi-select dish type list
 * that setDialog fills. Arrow icons show and hide each grid, and reset clears both selections.
 * Confirm hands the chosen status and a comma-joined string of type ids to the
 * OnConfirmClickListener. The constructor inflates and wires the views, setDialog supplies the
 * listener and the types, and show attaches the content view and sizes the window.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.MyApplication;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;
import com.solvivo.chaoshimerchants.bean.SearchBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.utils.GsonUtil;
import com.solvivo.chaoshimerchants.utils.ReadAssetsFileUtil;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.ArrayList;
import java.util.List;

public class DishManageDialog extends AppCompatDialog {

    private ImageView status,type;
    private RecyclerViewFinal typeRv,statusRv;
    private TextView reset,check;
    /**
     * Read by the reset and confirm handlers at click time, so they act on whichever adapter
     * setDialog installed last.
     */
    private DishDialogAdapter adapter2;
    private View contentView;
    /**
     * Set by setDialog or setListener; both handlers that call it check it for null first.
     */
    OnConfirmClickListener listener;

    public DishManageDialog(Context context) {
        this(context, R.style.TabDialog);
    }

    public DishManageDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_dish_manage_search, null);
        status = contentView.findViewById(R.id.dish_manage_dialog_status);
        type = contentView.findViewById(R.id.dish_manage_dialog_type);
        statusRv = contentView.findViewById(R.id.dish_manage_dialog_status_rv);
        typeRv = contentView.findViewById(R.id.dish_manage_dialog_type_rv);
        reset = contentView.findViewById(R.id.dish_manage_dialog_reset);
        check = contentView.findViewById(R.id.dish_manage_dialog_check);

        // The status choices come from the asset's first top-level entry, whose children become
        // the grid's rows.
        String json = ReadAssetsFileUtil.getJson(context, "DishSearchJson.json");
        SearchBean bean = GsonUtil.getBean(json, SearchBean.class);

        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager);
        HomeDialogAdapter adapter = new HomeDialogAdapter(context, bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(adapter);
        // Empty until setDialog brings the types, so reset and confirm work without them.
        adapter2 = new DishDialogAdapter(context, new ArrayList<>());

        status.setOnClickListener(v -> {
            // Each arrow either hides its grid and points right, or shows the grid and points
            // down.
            if (statusRv.getVisibility() == View.VISIBLE){
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            }else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        type.setOnClickListener(v -> {
            if (typeRv.getVisibility() == View.VISIBLE){
                typeRv.setVisibility(View.GONE);
                type.setImageResource(R.mipmap.arrow_right_gray);
            }else {
                typeRv.setVisibility(View.VISIBLE);
                type.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        // Clears both lists, redraws them, then reports HOME_CLEAR_SEARCH to the listener if
        // setDialog has set one.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean data : adapter.getData()) {
                data.setIs_select(0);
            }
            for (DishTypeBean data : adapter2.getData()) {
                data.setIs_select(0);
            }
            adapter.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            if (listener != null) listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        check.setOnClickListener(v -> {
            // Status keeps the value of the last selected status row, and stays empty when none is
            // selected.
            String status = "";
            String type = "";
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getIs_select() == 1){
                    status = adapter.getData().get(i).getStatus();
                }
            }

            // Selected type ids are each followed by a comma: with types 3 and 7 selected, type is
            // "3,7,". With none selected, it stays empty.
            for (int i = 0; i < adapter2.getData().size(); i++) {
                if (adapter2.getData().get(i).getIs_select() == 1){
                    type = type + adapter2.getData().get(i).getDishTypeId()+",";
                }
            }
            if (listener != null) listener.onSubmitConfirm(status,type);
        });

    }

    /**
     * The type list gets its layout manager and adapter only when beans is non-null; otherwise
     * the empty or earlier type list stays.
     */
    public void setDialog(OnConfirmClickListener listener, List<DishTypeBean> beans, Context context){
        this.listener = listener;

        // Each call builds a new adapter over the given beans, so selection comes only from the
        // is_select values those beans already hold.
        if (beans != null) {
            GridLayoutManager layoutManager2 = new GridLayoutManager(MyApplication.getContext(), 3);
            typeRv.setLayoutManager(layoutManager2);
            adapter2 = new DishDialogAdapter(context, beans);
            typeRv.setAdapter(adapter2);
        }
    }

    @Override
    public void show() {
        super.show();
        // The content view is attached after super.show(). The window is then 300dp wide, full
        // height and pinned to the right edge.
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity( Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Replaces only the listener; the type list stays as it is.
     */
    public void setListener(DishManageDialog.OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm receives HOME_CLEAR_SEARCH on reset. onSubmitConfirm receives the status value and
     * the comma-joined type ids.
     */
    public interface OnConfirmClickListener {
        void onConfirm(Integer code);
        void onSubmitConfirm(String status,String type);
    }

}
