package com.rennonor.SchoolDiary.async;

import android.os.AsyncTask;

/**
 * Runs AsyncTasks on the shared thread pool, so several requests run at once instead of one after
 * another on AsyncTask's serial executor.
 */
public class TaskExecutor {

    private TaskExecutor() {
    }

    @SafeVarargs
    public static <Params, Progress, Result> void execute(AsyncTask<Params, Progress, Result> task, Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
