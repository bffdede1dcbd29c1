package com.torleza.seeyou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

/**
 * Image loading through Picasso. An empty url loads nothing and leaves the placeholder.
 */
public final class Imgs {

    /**
     * Called only with a loaded bitmap. On failure it is never called, and only a log line is
     * written.
     */
    public interface LoadInternetBitmap {
        void onBitmapLoaded(Bitmap bitmap);
    }

    // Picasso keeps only weak references to its targets, so pending ones are held here.
    private static final Set<Target> sPending = new HashSet<>();

    private Imgs() {
    }

    public static void load(Context context, String url, ImageView view) {
        Picasso.with(context).load(pathOf(url)).into(view);
    }

    public static void load(Context context, String url, ImageView view, int placeholder) {
        Picasso.with(context).load(pathOf(url)).placeholder(placeholder).into(view);
    }

    /**
     * Loads the image scaled to width x height, cached under key.
     */
    public static void loadBitmap(Context context, String url, int width, int height, String key, LoadInternetBitmap call) {
        // Picasso builds the cache key from key instead of the url, together with the size, so the
        // same key at another size is a separate entry.
        Picasso.with(context).load(pathOf(url)).resize(width, height).stableKey(key).into(targetOf(call));
    }

    public static void loadInternetBitmap(Context context, String url, LoadInternetBitmap call) {
        Picasso.with(context).load(pathOf(url)).into(targetOf(call));
    }

    /**
     * Fetches the image into the cache without showing it.
     */
    public static void preload(Context context, String url) {
        // fetch needs no target, so nothing is added to sPending here.
        Picasso.with(context).load(pathOf(url)).fetch();
    }

    /**
     * A copy of bitmap with its corners rounded to radius pixels.
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int radius) {
        // ARGB_8888 keeps an alpha channel, so the cut-off corners stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps the bitmap only where
        // the mask is opaque, so these two steps cannot swap.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    private static String pathOf(String url) {
        // Picasso refuses an empty path but takes null as "no image".
        return TextUtils.isEmpty(url) ? null : url;
    }

    private static Target targetOf(final LoadInternetBitmap call) {
        // The target removes itself once Picasso answers either way. A load that never answers
        // stays held.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                sPending.remove(this);
                call.onBitmapLoaded(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                sPending.remove(this);
                Logging.e("bitmap load fail");
            }

            // Nothing is shown while loading; callers get only the final bitmap.
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        sPending.add(target);
        return target;
    }
}
