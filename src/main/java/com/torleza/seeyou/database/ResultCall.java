/*
 * Holds the callbacks for one asynchronous result. resultCallback starts null, and failCallback by
 * default logs the exception through Logging.
 */
package com.torleza.seeyou.database;

import com.torleza.seeyou.utils.Logging;

public class ResultCall<T> {
    public interface Result<T> {
        void onResult(T item);
    }
    public interface Fail {
        void onFailure(Throwable e);
    }

    public Result<T> resultCallback;
    public Fail failCallback = new Fail() {
        @Override
        public void onFailure(Throwable e) {
            Logging.logException(e);
        }
    };
}
