/*
 * Contract for loading the image at a URL into a view.
 */
package com.solvivo.chaoshimerchants.tweet;

import android.widget.ImageView;

public interface ImageLoaderListener {
    void displayImage(ImageView imageView, String url);
}
