/*
 * Lets the user enter a new dish price, with the original price shown struck through when one is
 * given. A text watcher keeps at most two decimals in the input. The submit handler checks the
 * value against the range 0.1 to 9999.99 and against the original price, then passes it on
 * formatted to two decimals. The close icon reports ADD_TABLE_CLOSE. The close and submit handlers
 * call the listener without a null check, so setDialog or setListener must run before they are
 * pressed; show attaches the view and sizes the window.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;

import java.text.DecimalFormat;

public class DishManagePriceDialog extends AppCompatDialog {

    private View contentView;
    private TextView submit,tableNumber,originalPrice;
    private LinearLayout dishPriceLL;
    private ImageView im_close;
    /**
     * Original price text from setDialog. When it is null or empty, only the range check limits
     * the price.
     */
    private String oriPrice;
    OnConfirmClickListener listener;
    //提交的价格保留两位小数
    private DecimalFormat df = new DecimalFormat("0.00");

    public DishManagePriceDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_change_dish_price, null);
        tableNumber = contentView.findViewById(R.id.table_number);
        originalPrice = contentView.findViewById(R.id.original_price);
        dishPriceLL = contentView.findViewById(R.id.dish_price_ll);

        //设置中线
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tableNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit gives submit its active look. submit is looked up later in this
                // constructor, but no text is set on the input before then.
                submit.setBackgroundResource(R.drawable.shape_blue_4dp);

                //输入框最多保留两位小数
                String editStr = s.toString().trim();
                int posDot = editStr.indexOf(".");
                if (posDot < 0) {
                    return;
                }
                // Example: "12.345" has its dot at index 2 and three decimals, so the character at
                // index 5 is removed, giving "12.34". Editing s runs this watcher again, so a
                // longer paste loses one extra digit on each pass.
                if (editStr.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        submit = contentView.findViewById(R.id.submit);
        im_close = contentView.findViewById(R.id.im_close);
        im_close.setOnClickListener(v -> listener.onConfirm(Constant.ADD_TABLE_CLOSE));
        submit.addTextChangedListener(textWatcher);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input, text that is no number (such as "."), an out-of-range price and a
                // price above the original all show the same toast.
                if (StringUtils.isEmptyOrNull(tableNumber.getText().toString().trim())){
                    ToastUtils.showShort("请输入正确的价格");
                }else {
                    Double price;
                    try {
                        price =Double.valueOf(tableNumber.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // Counts as 0, which the range check below refuses.
                        price = 0d;
                    }
                    // Both bounds are inclusive, so 0.1 and 9999.99 are accepted.
                    if (price < 0.1 || price > 9999.99){
                        ToastUtils.showShort("请输入正确的价格");
                    }else {
                        // Example: with an original price of "20", "25" is refused and "19.5" is
                        // sent as "19.50". With no original price, "8" is sent as "8.00".
                        if (oriPrice != null && !oriPrice.equals("")){
                            Double oriPriceValue = Double.valueOf(oriPrice);
                            if (price > oriPriceValue){
                                ToastUtils.showShort("请输入正确的价格");
                            }else {
                                String newPrice = String.valueOf(df.format(Double.valueOf(price)));
                                listener.onSubmitConfirm(newPrice);
                            }
                        }else {
                            String newPrice = String.valueOf(df.format(Double.valueOf(price)));
                            listener.onSubmitConfirm(newPrice);
                        }
                    }
                }
            }
        });
    }

    public DishManagePriceDialog(Context context) {
        this(context, 0);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(String s){
        // Only strings whose dot is not the first character are trimmed. "12.500" becomes "12.5"
        // and "12.00" becomes "12", while "100" and ".50" stay as they are.
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    public void setDialog(OnConfirmClickListener listener,String priceText,String currentPrice){
        this.listener = listener;
        // Prefilling the input runs the text watcher above.
        tableNumber.setText(currentPrice);
        oriPrice = priceText;

        // Without an original price, the whole original-price row is hidden and submit skips the
        // comparison.
        if (priceText == null || priceText.equals("")){
            dishPriceLL.setVisibility(View.GONE);

        }else {
            originalPrice.setText("¥"+priceText);
        }
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        // The window is 280dp wide, as tall as its content, and drawn on the common dialog
        // background.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }

    public void setListener(DishManagePriceDialog.OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm carries ADD_TABLE_CLOSE from the close icon. onSubmitConfirm carries the accepted
     * price as a two-decimal string.
     */
    public interface OnConfirmClickListener {
        void onConfirm(Integer code);
        void onSubmitConfirm(String price);
    }

}
