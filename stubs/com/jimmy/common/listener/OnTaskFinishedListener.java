// Stand-in for com.jimmy.common.listener.OnTaskFinishedListener of the jeek calendar project.
package com.jimmy.common.listener;

public interface OnTaskFinishedListener<T> {
    void onTaskFinished(T data);
}
