// Stand-in for the maker's common library com.zealfi.common (not published): the schedulers the
// presenters are given (background work and the main thread).
package com.zealfi.common.retrofit_rx.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
