/*
 * Shows one banner picture and opens a full-screen gallery of its whole group when the picture is
 * tapped. getInstance stores the picture URL and the group list in the arguments Bundle. loadData,
 * called by the lazy-load base class, reads them back, loads the image center-cropped and wires
 * the tap to clickImage. clickImage turns the list into a URL array and finds the tapped picture's
 * position in it.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseLazyLoadFragment;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.PhotoAlbumBean;
import com.solvivo.chaoshimerchants.tweet.ImageGalleryActivity;
import com.solvivo.chaoshimerchants.utils.ImageLoader;
import com.solvivo.chaoshimerchants.utils.Logger;

import java.util.ArrayList;

public class BannerPicFragment extends BaseLazyLoadFragment {

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    /**
     * The arguments Bundle is the only state this fragment keeps, so it is restored if the
     * fragment is recreated. The keys "picUrl" and "picList" must match the reads in loadData and
     * clickImage.
     */
    public static BannerPicFragment getInstance(String picUrl, ArrayList<PhotoAlbumBean.PhotoAlbumDetail> imageUrls) {
        BannerPicFragment sf = new BannerPicFragment();
        Logger.e("" + picUrl);
        Bundle args = new Bundle();
        args.putString("picUrl", picUrl);
        args.putParcelableArrayList("picList",imageUrls);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_banner_pic;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        String url = getArguments().getString("picUrl");
        Logger.e("url"+url);
        ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadCenterCrop(getContext(), url, ivPic, R.mipmap.ic_placeholder_default, R.mipmap.ic_placeholder_default);
        // The list is read once here and captured by the click listener, so every tap opens the
        // same group.
        ArrayList<PhotoAlbumBean.PhotoAlbumDetail> list = getArguments().getParcelableArrayList("picList");

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickImage(list);
            }
        });

    }

    private void clickImage(ArrayList<PhotoAlbumBean.PhotoAlbumDetail> imageList){
        // 大图从点击的这张开始，可左右翻看同组的全部图片
        String url = getArguments().getString("picUrl");
        String[] urls = new String[imageList.size()];
        int index = 0;
        // The index ends at the last position whose URL equals the tapped one. With URLs [a, b, a]
        // and url a it ends at 2; if nothing matches, the gallery opens at position 0.
        for (int i = 0; i < urls.length; i++) {
            urls[i] = imageList.get(i).getPictureUrl();
            if (urls[i].equals(url)) {
                index = i;
            }
        }
        ImageGalleryActivity.show(getContext(), urls, index);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }
}
