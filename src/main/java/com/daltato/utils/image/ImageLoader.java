/*
 * Loads images into ImageViews with Glide, either as they are or center-cropped with rounded
 * corners. Each String method first checks for an empty url. Then it picks between the raw string
 * and a File, and it leaves the view untouched when the url is empty and no placeholder is given.
 * Corner radii arrive in dp and are converted with ScreenUtil.INSTANCE.dpToPx before the transform
 * is built.
 */
package com.daltato.utils.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.daltato.utils.regex.RegexUtils;
import com.daltato.utils.system.ScreenUtil;
import com.daltato.utils.text.TextHelper;

import java.io.File;

/**
 * Every loader treats the url in two ways. When RegexUtils.matchesEmpty accepts it, the string is
 * passed to the request as is. Otherwise it is wrapped in a File and read as a local path. The
 * same placeholder is passed to placeholder, error and fallback.
 */
public class ImageLoader {
    /**
     * No transform is applied, so the image is fitted only by the view's own scale type.
     */
    public static void load(Context context, String imageUrl, @DrawableRes int placeHolder, ImageView imageView) {
        if (TextHelper.INSTANCE.isNonEmpty(imageUrl)) {
            if (RegexUtils.matchesEmpty(imageUrl)) {
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .fallback(placeHolder)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(new File(imageUrl))
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .fallback(placeHolder)
                        .into(imageView);
            }
        } else {
            // With a nonzero placeholder the empty or null string is still handed to Glide: a null
            // model shows the fallback and any other failed load shows the error drawable, and
            // both are placeHolder. With 0 no request is made and the view keeps its current
            // image.
            if (placeHolder != 0) {
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .fallback(placeHolder)
                        .into(imageView);
            }
        }
    }

    public static void loadDefaultRadius(Context context, String imageUrl, @DrawableRes int placeHolder, ImageView imageView) {
        // Uses a fixed radius of 5 dp.
        loadWithCrop(context, imageUrl, placeHolder, imageView, 5);
    }

    public static void loadWithCrop(Context context, String imageUrl, @DrawableRes int placeHolder, ImageView imageView, int dpRadius) {
        if (TextHelper.INSTANCE.isNonEmpty(imageUrl)) {
            if (RegexUtils.matchesEmpty(imageUrl)) {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // image that fills the view.
                Glide.with(context)
                        .load(imageUrl)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.INSTANCE.dpToPx(context, dpRadius))))
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .fallback(placeHolder)
                        .into(imageView);
            } else {
                // The string is used as a local file path; a file that cannot be read ends in the
                // error drawable.
                Glide.with(context)
                        .load(new File(imageUrl))
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.INSTANCE.dpToPx(context, dpRadius))))
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .fallback(placeHolder)
                        .into(imageView);
            }
        } else {
            if (placeHolder != 0) {
                Glide.with(context)
                        .load(imageUrl)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.INSTANCE.dpToPx(context, dpRadius))))
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .fallback(placeHolder)
                        .into(imageView);
            }
        }
    }

    /**
     * There is no empty check here. The Integer is passed straight to load. The converted radius
     * fills the first two arguments of GranularRoundedCorners, and the last two are 0.
     */
    public static void loadResourceRounded(Context context, Integer imageUrl, @DrawableRes int placeHolder, ImageView imageView, int dpRadius) {
        // Glide treats an Integer model as a drawable resource id, and a null Integer counts as a
        // null model, which shows the fallback, here placeHolder.
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(ScreenUtil.INSTANCE.dpToPx(context, dpRadius), ScreenUtil.INSTANCE.dpToPx(context, dpRadius), 0, 0)))
                .placeholder(placeHolder)
                .error(placeHolder)
                .fallback(placeHolder)
                .into(imageView);
    }

    /**
     * Same flow as loadWithCrop, except that GranularRoundedCorners gets the radius for its first two arguments and 0
     * for the last two.
     */
    public static void loadRounded(Context context, String imageUrl, @DrawableRes int placeHolder, ImageView imageView, int dpRadius) {
        // In Glide's argument order the first two GranularRoundedCorners values are top-left and
        // top-right, so only the top corners are rounded and the bottom corners stay square.
        if (TextHelper.INSTANCE.isNonEmpty(imageUrl)) {
            if (RegexUtils.matchesEmpty(imageUrl)) {
                Glide.with(context)
                        .load(imageUrl)
                        .apply(new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(ScreenUtil.INSTANCE.dpToPx(context, dpRadius), ScreenUtil.INSTANCE.dpToPx(context, dpRadius), 0, 0)))
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .fallback(placeHolder)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(new File(imageUrl))
                        .apply(new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(ScreenUtil.INSTANCE.dpToPx(context, dpRadius), ScreenUtil.INSTANCE.dpToPx(context, dpRadius), 0, 0)))
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .fallback(placeHolder)
                        .into(imageView);
            }
        } else {
            if (placeHolder != 0) {
                Glide.with(context)
                        .load(imageUrl)
                        .apply(new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(ScreenUtil.INSTANCE.dpToPx(context, dpRadius), ScreenUtil.INSTANCE.dpToPx(context, dpRadius), 0, 0)))
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .fallback(placeHolder)
                        .into(imageView);
            }
        }
    }
}
