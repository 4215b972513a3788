/*
 * Single shared FIFO queue: enqueue starts a task only when none is running, and finish hands
 * control to the next one. doTask runs on whichever thread called enqueue or finish, while that
 * thread holds the executor's lock.
 */
package com.solvivo.chaoshimerchants.utils.ThreadTask;

import java.util.LinkedList;

/**
 * 顺序任务队列：同一时间只执行一个任务，当前任务调用 finish() 后再开始下一个。
 * 在调用者的线程（界面线程）上执行。
 */
public class TinySyncExecutor {

    private static final TinySyncExecutor INSTANCE = new TinySyncExecutor();

    private final LinkedList<BaseSyncTask> pending = new LinkedList<>();
    private BaseSyncTask current;

    private TinySyncExecutor() {
    }

    public static TinySyncExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * 加入队列；没有正在执行的任务时立即开始
     */
    public synchronized void enqueue(BaseSyncTask task) {
        pending.add(task);
        if (current == null) {
            next();
        }
    }

    /**
     * 当前任务结束，开始下一个
     */
    public synchronized void finish() {
        // Clearing current first leaves the executor idle when the queue is empty, so the next
        // enqueue starts its task at once.
        current = null;
        next();
    }

    private void next() {
        current = pending.poll();
        if (current != null) {
            // The lock is reentrant, so a task may call finish from inside doTask; that call nests
            // into next on the same stack.
            current.doTask();
        }
    }
}
