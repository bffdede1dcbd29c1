/*
 * Builds a random seed by XORing a time-seeded random long with the user id, uptime and the
 * nanosecond clock.
 */
package com.torleza.seeyou.utils;

import android.os.SystemClock;

import com.torleza.seeyou.core.LoginMgr;

import java.util.Random;

public class RandomUtils {

    public static long generateSeed(){
        return new Random(System.currentTimeMillis()).nextLong()^ LoginMgr.INSTANCE.getUid()^SystemClock.elapsedRealtime()^System.nanoTime();
    }
}
