/*
 * Creates named, non-daemon, lowest-priority threads in a shared thread group for pools that run
 * background work.
 */
package com.velvovik.internal.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CASThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        r.getClass();
        // Names count up from 1 across this factory, for example CASHandler-1 then CASHandler-2.
        String nName = "CASHandler-" + threadCounter.incrementAndGet();
        Thread thread = new CASThread(r, nName, threadGroup);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.MIN_PRIORITY) {
            thread.setPriority(Thread.MIN_PRIORITY);
        }
        return thread;
    }

    public final ThreadGroup threadGroup;
    public final AtomicInteger threadCounter = new AtomicInteger(0);

    {
        // Uses the security manager's thread group when one is installed, otherwise the group of
        // the thread that built the factory.
        SecurityManager securityManager = System.getSecurityManager();
        threadGroup = securityManager != null
                ? securityManager.getThreadGroup()
                : Thread.currentThread().getThreadGroup();
    }
}
