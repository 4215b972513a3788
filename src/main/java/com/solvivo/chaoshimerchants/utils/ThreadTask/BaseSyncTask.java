/*
 * Base for tasks run one at a time by TinySyncExecutor; a task that never calls finish blocks
 * every task queued after it.
 */
package com.solvivo.chaoshimerchants.utils.ThreadTask;

/**
 * 按顺序执行的任务。doTask 开始任务，任务结束时调用 TinySyncExecutor.getInstance().finish()，
 * 队列中的下一个任务才会开始。
 */
public abstract class BaseSyncTask {

    public abstract void doTask();
}
