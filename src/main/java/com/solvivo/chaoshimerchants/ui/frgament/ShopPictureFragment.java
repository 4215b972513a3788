/*
 * Shows a list of picture URLs in a banner. getInstance stores the URLs in the fragment arguments
 * under picList. initViews reads them back, wraps each URL as a PhotoAlbumDetail with an empty
 * second value, and passes the wrapped list to the banner under the key image, together with the
 * child fragment manager. There is no presenter.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.os.Bundle;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseFragment;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.PhotoAlbumBean;
import com.solvivo.chaoshimerchants.utils.Logger;
import com.solvivo.chaoshimerchants.widget.DetailBannerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopPictureFragment extends BaseFragment {

    @BindView(R.id.banner)
    DetailBannerView bannerView;

    /**
     * The list goes into the arguments Bundle, which Android keeps when the fragment is
     * re-created; picList is the key initViews reads.
     */
    public static ShopPictureFragment getInstance(ArrayList<String> imageUrls) {
        ShopPictureFragment sf = new ShopPictureFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("picList", imageUrls);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_picture;
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Requires arguments made by getInstance with a non-null list; without them the loop below
        // throws.
        ArrayList<String> pictureList = getArguments().getStringArrayList("picList");

        ArrayList<PhotoAlbumBean.PhotoAlbumDetail> list = new ArrayList<>();
        for (String pic : pictureList) {
            PhotoAlbumBean.PhotoAlbumDetail photo = new PhotoAlbumBean.PhotoAlbumDetail(pic, "");
            list.add(photo);
        }
        Logger.e("pictureList.size()" + pictureList.size());

        // The banner finds the pictures under the key image; an empty URL list still arrives as an
        // empty entry.
        hashMap.put("image", list);

        bannerView.setImages(hashMap,getChildFragmentManager());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
