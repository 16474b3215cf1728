// Stand-in for the maker's common library com.zealfi.common (not published): provides the
// scheduler provider (RxJava io scheduler, Android main thread).
package com.zealfi.common.retrofit_rx;

import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Injection {

    private static final BaseSchedulerProvider SCHEDULER_PROVIDER = new BaseSchedulerProvider() {
        @Override
        public Scheduler io() {
            return Schedulers.io();
        }

        @Override
        public Scheduler ui() {
            return AndroidSchedulers.mainThread();
        }
    };

    public static BaseSchedulerProvider provideSchedulerProvider() {
        return SCHEDULER_PROVIDER;
    }
}
