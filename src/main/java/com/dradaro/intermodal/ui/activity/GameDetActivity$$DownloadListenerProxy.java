/*
 * Forwards each Aria download-task callback to the method of the same event on one
 * GameDetActivity, which setListener supplies. The activity field starts null, so setListener must
 * run before any event arrives.
 */
package com.dradaro.intermodal.ui.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 把下载事件转发给 GameDetActivity 的代理类
 */
public final class GameDetActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private GameDetActivity obj;

  @Override public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  /**
   * The exception is not passed on; taskFail only receives the task.
   */
  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  /**
   * Casts whatever listener object is given, so anything other than a GameDetActivity throws
   * ClassCastException here.
   */
  @Override public void setListener(Object obj) {
    this.obj = (GameDetActivity) obj;
  }
}
