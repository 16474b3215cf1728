/*
 * Each call to a(f, j) runs test.a(result) on a new thread, and b() counts the finished threads
 * under the object's lock and wakes any waiter. a(j) resets the count, delegates to super.a, then
 * blocks in n_ until the count reaches d().
 */
package junit.parallel;

import junit.framework.f;
import junit.framework.g;
import junit.framework.j;
import junit.framework.k;

/**
 * 并发运行测试套件
 */
public class a_2 extends k {
    public a_2() {}
    public a_2(Class<? extends g> paramClass) {
        super(paramClass);
    }
    public a_2(String paramString) {
        super(paramString);
    }
    public a_2(Class<? extends g> paramClass, String paramString) {
        super(paramClass, paramString);
    }

    private volatile int a;
    @Override
    public void a(final j paramTestResult) {
        this.a = 0;
        super.a(paramTestResult);
        n_();
    }

    @Override
    public void a(final f test, final j result) {
        new Thread() {
            @Override
            public void run() {
                try {
                    test.a(result);
                } finally {
                    a_2.this.b();
                }
            }
        }.start();
    }

    synchronized void n_() {
        while(a < d())
            try {
                this.wait();
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, so a(j) may return before every started thread
                // has finished.
                break;
            }
    }

    public synchronized void b() {
        a++;
        notifyAll();
    }
}
