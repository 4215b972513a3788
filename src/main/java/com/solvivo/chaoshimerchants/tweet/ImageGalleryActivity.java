/*
 * Starts from show(), which packs the url array and start index into the Intent. onCreate reads
 * them back, closes if there are no urls, and fills a ViewPager whose adapter creates one
 * Glide-loaded ImageView per url. Page changes update the "n/total" label. Saving asks for the
 * storage permission first, then copies Glide's file for the current page into Pictures on an io
 * thread. The result is reported on the main thread until the activity is destroyed.
 */
package com.solvivo.chaoshimerchants.tweet;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Full-screen image viewer: pages through the given urls starting at index, and saves the shown
 * image to the public pictures folder.
 */
public class ImageGalleryActivity extends AppCompatActivity {

    /**
     * Intent extra keys shared by show() and onCreate().
     */
    private static final String KEY_URLS = "urls";
    private static final String KEY_INDEX = "index";

    private String[] urls;
    private ViewPager viewPager;
    private TextView indexText;

    public static void show(Context context, String[] urls, int index) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        // The array goes into the Intent as a String array extra, which getStringArrayExtra reads
        // back in onCreate.
        intent.putExtra(KEY_URLS, urls);
        intent.putExtra(KEY_INDEX, index);
        // A plain Context (not an activity) can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        ButterKnife.bind(this);
        urls = getIntent().getStringArrayExtra(KEY_URLS);
        // A missing or empty array closes the screen. The return stops the adapter and label
        // setup, which index into urls.
        if (urls == null || urls.length == 0) {
            finish();
            return;
        }
        viewPager = findViewById(R.id.image_gallery_vp);
        indexText = findViewById(R.id.image_gallery_index);
        viewPager.setAdapter(new GalleryAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        // ViewPager clamps the page to the adapter range.
        viewPager.setCurrentItem(index);
        // Called directly because setCurrentItem(0) on a fresh pager does not change the page, so
        // onPageSelected would not fire for the first page.
        showIndex(index);
    }

    private void showIndex(int position) {
        // Positions are 0-based. For example, position 2 of 5 urls shows "3/5".
        indexText.setText((position + 1) + "/" + urls.length);
    }

    /**
     * Saving writes to external storage, so the storage permission is asked for first.
     */
    void saveToFileByPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> saveToFile(urls[viewPager.getCurrentItem()]))
                .onDenied(permissions -> ToastUtils.showShort("没有存储权限，无法保存图片"))
                .start();
    }

    /**
     * Glide fetches the image (or takes it from its cache) on an io thread, and the file is copied
     * into Pictures; the media scanner is told so the image shows in the gallery apps.
     */
    private void saveToFile(String url) {
        Observable.fromCallable(() -> {
            // submit().get() blocks until Glide has the file. That is allowed here because this
            // runs on the io scheduler. A load failure throws and ends in the "保存失败" toast.
            File source = Glide.with(this).asFile().load(url).submit().get();
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The result of mkdirs is not checked. When the folder already exists it returns false
            // and saving goes on.
            dir.mkdirs();
            // The millisecond timestamp gives each save its own name, such as IMG_<millis>.jpg.
            File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes both streams even when the copy throws, and the exception
            // then reaches the error callback.
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of file. Only the n bytes actually read are written, so
                // the last, partly filled buffer is not padded.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return target;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(file -> {
                    // Tells the media scanner about the new file so gallery apps list it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    ToastUtils.showShort("图片已保存至" + file.getAbsolutePath());
                }, e -> ToastUtils.showShort("保存失败"));
    }

    /**
     * One ImageView per url; a tap on the image closes the viewer.
     */
    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Safe to index because onCreate finishes before setting the adapter when urls is null
            // or empty.
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ImageGalleryActivity.this).load(urls[position]).into(imageView);
            imageView.setOnClickListener(v -> finish());
            // The view must be added to the container here; ViewPager does not add it from the
            // returned key.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added, keeping the container in step
            // with the pages ViewPager keeps.
            container.removeView((View) object);
        }
    }
}
