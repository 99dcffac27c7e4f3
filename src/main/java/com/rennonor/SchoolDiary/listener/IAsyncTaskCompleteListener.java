package com.rennonor.SchoolDiary.listener;

/**
 * Result callback of GetDataFromServer. The int is the caller's request number, so one listener
 * can serve several requests. OnTaskError gets null when no answer came (an exception or a
 * cancel).
 */
public interface IAsyncTaskCompleteListener<T> {

    void OnTaskSuccess(T result, int requestNumber);

    void OnTaskError(T result, int requestNumber);
}
