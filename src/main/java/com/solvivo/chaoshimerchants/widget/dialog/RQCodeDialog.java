/*
 * Shows a dialog holding an image loaded from rqCodeUrl with the caption rqCodeName, and can save
 * a picture of that area as a PNG under the device's DCIM folder. The constructor inflates the
 * layout and wires the close and save buttons, setDialog fills in the image and caption, and show
 * attaches the content and sizes the window. Saving draws the view into a bitmap, halves it,
 * writes it to a timestamped file, asks the media scanner to index the path, shows a toast with
 * the result and dismisses the dialog. The content view is attached only inside show, not in the
 * constructor.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RQCodeDialog extends AppCompatDialog {
    OnConfirmClickListener listener;
    private TextView rq_save_btn;
    private View contentView;
    private ImageView rq_logo;
    private ImageView im_close;
    private TextView rq_item_CodeName;
    private RelativeLayout rq_ll;

    private Context mContext;

    /**
     * Passes theme id 0, which AppCompatDialog resolves to the context's default dialog theme; the
     * two-argument constructor already sets mContext, so the repeated assignment changes nothing.
     */
    public RQCodeDialog(Context context) {
        this(context, 0);
        mContext = context;
    }

    public RQCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Inflated with a null parent, so the root's layout params are dropped; show sets the
        // window size instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_rq_code, null);
        im_close = contentView.findViewById(R.id.im_close);
        rq_save_btn = contentView.findViewById(R.id.rq_save_btn);
        rq_ll = contentView.findViewById(R.id.rq_ll);
        rq_item_CodeName = contentView.findViewById(R.id.rq_item_CodeName);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Snapshots only rq_ll, not the whole content view.
        rq_save_btn.setOnClickListener((l)->{
            SaveBitmapFromView(rq_ll);
        });
    }


    /**
     * @param listener OnClick Listener
     */
    public void setDialog(OnConfirmClickListener listener, String rqCodeUrl, String rqCodeName) {

        this.listener = listener;
        if (rqCodeUrl != null) {
            rq_logo = contentView.findViewById(R.id.rq_logo);
            Glide.with(mContext)
                    .load(rqCodeUrl)
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(
                            new CenterCrop(),
                            new RoundedCornersTransformation(SizeUtils.dp2px(mContext, 6), 0, RoundedCornersTransformation.CornerType.ALL)
                    )).placeholder(R.mipmap.ic_placeholder_default))
                    .into(rq_logo);
        }

        // Runs even when rqCodeUrl is null, so the caption can appear without an image.
        rq_item_CodeName.setText(rqCodeName);
    }

    /**
     * The view must already be laid out, because a width or height of 0 makes Bitmap.createBitmap
     * throw IllegalArgumentException. Example: a 560x800 px view is drawn into a 560x800 bitmap,
     * scaled to 280x400, and that copy is saved.
     */
    public void SaveBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.TRANSPARENT);
        view.draw(c);
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        // Names the file by local time to the second, so two saves within one second get the same
        // name and saveBitmap deletes the earlier file.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");//获取系统时间
        String curTime = dateFormat.format(new Date());
        saveBitmap(bmp, curTime + ".PNG");
    }

    //保存图片
    private void saveBitmap(Bitmap bm, String picName) {
        String path;
        if (Build.BRAND.equals("Xiaomi")) { // === 检查是否是小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        boolean isSuccess = false;
        try {
            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, so compress ignores the quality value 0.
            if (bm.compress(Bitmap.CompressFormat.PNG, 0, out)) {
                isSuccess = true;
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 发送广播，通知刷新图库的显示
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        // Both outcomes dismiss the dialog; only the toast text differs.
        if (isSuccess) {
            ToastUtils.showShort("保存成功");
            dismiss();
        } else {
            ToastUtils.showShort("保存失败");
            dismiss();
        }
    }

    /**
     * Content is attached after super.show(), then the window is set to 280dp wide with a height
     * that wraps the content, and bg_qrcode_dialog becomes the window background.
     */
    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_qrcode_dialog));
    }

    /**
     * Replaces any callback stored earlier by setDialog.
     */
    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer number);

        void onSubmitConfirm();
    }

    //将图片所有像素填充为指定颜色
    public void setBitmapBGColor(Bitmap bm, int color) {
        int w = bm.getWidth();
        int h = bm.getHeight();
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                bm.setPixel(x, y, color);
            }
        }
    }
}
