/*
 * Keeps the current gift list, an id index into that list and a cache of icon bitmaps, and builds
 * frame animations for gifts. setGifts replaces the list, rebuilds the index, starts icon loads
 * that fill the cache when they finish, and posts a GiftListRefreshedEvent. A bitmap requested
 * before its load finishes comes back null and triggers another load.
 */
package com.torleza.seeyou.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.event.GiftListRefreshedEvent;
import com.torleza.seeyou.model.response.GiftListResponse;
import com.torleza.seeyou.utils.Imgs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public enum  GiftMgr {

    INSTANCE;

    private List<GiftListResponse.Gift> mGiftForShow = new ArrayList<>();

    /**
     * An id index over mGiftForShow, rebuilt by each setGifts call; a later gift with the same id
     * replaces an earlier one.
     */
    private LongSparseArray<GiftListResponse.Gift> mGiftForSearch = new LongSparseArray<>(20);

    LongSparseArray<Bitmap> mGiftBitMapCache = new LongSparseArray<>(20);

    /**
     * Maps gift names to the prefixes of their frame files under anim; a name missing from the map
     * formats as null in the path.
     */
    private final Map<String, String> mFilenameMap = new HashMap<String, String>(){{
        put("鲜花", "flower");
        put("飞吻", "kiss");
        put("心动", "flipped");
        put("钻戒", "ring");
        put("跑车", "Sportscar");
    }};

    public AnimationDrawable createGiftAnimation(final Context ctx, long giftId, final Runnable runOnDone) {
        AnimationDrawable ad = new AnimationDrawable(){
            @Override
            public boolean selectDrawable(int index) {
                boolean curFrameLoaded = super.selectDrawable(index);

                if (index == getNumberOfFrames() - 1) {
                    if (runOnDone != null) {
                        runOnDone.run();
                    }
                }

                return curFrameLoaded;
            }
        };

        // An unknown id yields an empty one-shot animation.
        GiftListResponse.Gift g = findGiftById(giftId);
        if (g != null) {
            // Loads up to 32 frames, numbered from 00000. The first missing file ends the loop, so
            // a gift with 20 files gets 20 frames.
            for (int i=0; i<32; i++){
                try {
                    String path = String.format(Locale.CHINA, "anim/%s_%05d.png", mFilenameMap.get(g.name), i);
                    Drawable frame = new BitmapDrawable(ctx.getResources(), ctx.getResources().getAssets().open(path));
                    // Integer division gives 1000/16 = 62 ms per frame, so 32 frames play for
                    // about 2 s.
                    ad.addFrame(frame, 1000/16);
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        ad.setOneShot(true);
        return ad;
    }


    public List<GiftListResponse.Gift> getGiftsForShow() {
        return Collections.unmodifiableList(mGiftForShow);
    }

    public int getGiftCountForShow() {
        return mGiftForShow.size();
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes show through
     * getGiftsForShow. The final post must run on the main thread, as dispatch requires.
     */
    public void setGifts(List<GiftListResponse.Gift> gifts) {
        mGiftForShow = gifts;

        mGiftForSearch.clear();
        for (GiftListResponse.Gift g : mGiftForShow) {
            mGiftForSearch.put(g.id, g);
            loadGiftIcon(g);
        }
        EventMgr.INSTANCE.post(new GiftListRefreshedEvent());
    }

    public GiftListResponse.Gift findGiftById(long id) {
        return mGiftForSearch.get(id);
    }

    /**
     * Returns null on a cache miss and starts a new load; a later call finds the bitmap once
     * onBitmapLoaded has stored it.
     */
    public Bitmap getGiftBitmap(long id) {
        Bitmap bm = mGiftBitMapCache.get(id);
        if (bm == null) {
            // 异步加载
            final GiftListResponse.Gift gift = mGiftForSearch.get(id);
            if (gift != null) {
                loadGiftIcon(gift);
            }
        }

        return bm;
    }

    private void loadGiftIcon(final GiftListResponse.Gift gift) {
        // Gifts without an icon are skipped and never get a cached bitmap.
        if (!TextUtils.isEmpty(gift.icon)) {
            Imgs.preload(SeeYouApp.getInstance().getApplicationContext(), gift.icon);
            int width = (int)SeeYouApp.getInstance().getResources().getDimension(R.dimen.gift_icon_size);
            int height = (int)SeeYouApp.getInstance().getResources().getDimension(R.dimen.gift_icon_size);
            Imgs.loadBitmap(SeeYouApp.getInstance().getApplicationContext(), gift.icon, width, height, gift.icon, new Imgs.LoadInternetBitmap() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    mGiftBitMapCache.put(gift.id, bitmap);
                }
            });
        }
    }
}
