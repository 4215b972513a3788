/*
 * Shows a full-screen dialog, pinned to the bottom, holding a wrapping grid of dish types. On the
 * add button it joins the ID and the name of each entry whose is_select flag is 1 into two
 * comma-separated strings and passes them to the listener. setDialog must run before add is
 * pressed, because it stores the listener and builds the StallDialogAdapter whose data the add
 * handler walks. show() attaches the inflated view after super.show() and then sets the window
 * size, gravity and outside-touch behaviour.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class AddStallDialog extends AppCompatDialog {

    /**
     * Set by setDialog or setListener; this class calls only onSubmitConfirm on it, never
     * onConfirm.
     */
    OnConfirmClickListener listener;

    private View contentView;
    private RecyclerView typeRv;
    private TextView cancle;
    private TextView addStallType;
    private StallDialogAdapter adapter2;
    /**
     * Accumulators filled by the add handler: each selected entry appends its value plus a
     * trailing comma, so IDs 3 and 7 give "3,7,".
     */
    private String typeStr = "";
    private String typeName = "";
    private List<DishTypeBean> mlist;


    public AddStallDialog(Context context, int theme) {
        super(context, theme);
        // Inflated once with no parent and kept in a field; show() attaches it, so the views found
        // below exist before the dialog is shown.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stall_type, null);
        typeRv = contentView.findViewById(R.id.home_order_dialog_type_rv);
        cancle = contentView.findViewById(R.id.printer_dialog_cancle);
        addStallType = contentView.findViewById(R.id.add_stall_add);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        addStallType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check sits inside the try so a missing adapter resets the selection
                int i = 0;
                while (true) {
                    try {
                        if (i >= adapter2.getData().size()) {
                            break;
                        }
                        if (adapter2.getData().get(i).getIs_select() == 1) {
                            // The ID and the name are appended in the same step, so the two
                            // strings keep the same order and count.
                            typeStr = typeStr + adapter2.getData().get(i).getDishTypeId() + ",";
                            typeName = typeName + adapter2.getData().get(i).getDishTypeName() + ",";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        typeStr = "";
                        typeName = "";
                        break;
                    }
                    i++;
                }
                // An empty ID string means either nothing was selected or the loop caught an
                // exception; in both cases the listener gets two empty strings.
                if ("".equals(typeStr)) {
                    listener.onSubmitConfirm("", "");
                } else {
                    // Cuts the trailing comma from each string, so "3,7," becomes "3,7" and the
                    // names are trimmed the same way.
                    listener.onSubmitConfirm(typeStr.substring(0, typeStr.length() - 1), typeName.substring(0, typeName.length() - 1));
                }

                // Cleared after each click, so a second press builds fresh strings instead of
                // appending to the first press's output.
                typeStr = "";
                typeName = "";
            }
        });
    }

    public AddStallDialog(Context context) {
        this(context, R.style.TabDialog);
    }

    /**
     * This must run before the add button is pressed, because it builds the adapter that the
     * confirm handler reads. typeNames is passed to the adapter unchanged.
     */
    public void setDialog(OnConfirmClickListener listener, List<DishTypeBean> mlist, String typeNames, Context context) {
        this.listener = listener;
        this.mlist = mlist;

        // Row direction with wrapping lays the type tags out left to right and starts a new line
        // when a row fills.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            /**
             * 重写FlexboxLayoutManager的canScrollVertically(),返回为false
             * @return false 我们不需要上下滑动
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Each call replaces the layout manager and the adapter, so calling setDialog again
        // discards any selection made in the earlier adapter.
        typeRv.setLayoutManager(layoutManager1);
        adapter2 = new StallDialogAdapter(context, mlist, typeNames, true);
        typeRv.setAdapter(adapter2);
    }


    @Override
    public void show() {
        super.show();
        // The content is set after super.show() and on every show; the window is then stretched to
        // match the parent in both directions and aligned to the bottom.
        setContentView(contentView);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Touches outside do not close the dialog; only the cancel button dismisses it.
        setCanceledOnTouchOutside(false);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer type);

        void onSubmitConfirm(String typeId, String typeName);

    }


}
