/*
 * Runs game package downloads through Aria and mirrors each task's progress into that game's
 * DBGame row. Each start command first records url to game id in games. It then either resumes an
 * unfinished Aria task for that url, or drops a finished record and creates a new task writing to
 * the game's path. Aria calls the listener methods below on this service. Save writes a status
 * code, url and task id to the row, and finish forgets the url and stops the service once nothing
 * is tracked. On completion the package name is read from the downloaded file before installing
 * it.
 */
package com.dradaro.intermodal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.dradaro.intermodal.db.DBGame;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.tools.FileTools;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载游戏安装包（extra：url、id 游戏id、taskid 之前的 Aria 任务id，可为空）。
 * 用 Aria 下载到 FileTools.getGamePath(id)，把下载状态、url 和任务id写进 DBGame
 * （状态见 DBGame；GameDetActivity 按它显示按钮），下载完成后记下包名并打开安装。
 * 还有下载中的游戏时服务一直运行。
 */
public class DownLoadService extends Service implements DownloadTaskListener {
    /** 下载中的 url -> 游戏id */
    private final Map<String, String> games = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering is what routes task events to the listener methods of this class; onDestroy
        // unregisters it.
        Aria.download(this).register();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra("url");
        String id = intent.getStringExtra("id");
        String taskid = intent.getStringExtra("taskid");
        // Keyed by url, so starting the same url again with another id replaces the earlier id.
        games.put(url, id);
        DownloadReceiver receiver = Aria.download(this);
        // An empty taskid skips the lookup; a non-numeric taskid makes parseLong throw.
        DownloadEntity entity = TextUtils.isEmpty(taskid) ? null : receiver.getDownloadEntity(Long.parseLong(taskid));
        // A stored task id whose entity belongs to a different url is ignored, and the task is
        // looked up by url instead.
        if (entity == null || !url.equals(entity.getKey())) {
            entity = receiver.getFirstDownloadEntity(url);
        }
        // Any existing task not in the complete state is resumed rather than restarted; one
        // already running is left alone.
        if (entity != null && entity.getState() != IEntity.STATE_COMPLETE) {
            //继续之前的任务
            if (!receiver.load(entity.getId()).isRunning()) {
                receiver.load(entity.getId()).resume();
            }
        } else {
            if (entity != null) {//已下载过但安装包被删除：重新下载
                receiver.load(entity.getId()).removeRecord();
            }
            receiver.load(url).setFilePath(FileTools.getInstance().getGamePath(id), true).create();
        }
        return START_NOT_STICKY;
    }

    /**
     * 写入该任务对应游戏的状态；不是本服务发起的任务返回 null
     */
    private DBGame save(DownloadTask task, int status) {
        // Events for urls not in games return null without touching the database, so tasks this
        // service did not start are ignored.
        String id = games.get(task.getKey());
        DBGame game = id == null ? null : SQLiteDbHelper.getGame(id);
        if (game != null) {
            game.status = status;
            game.url = task.getKey();
            // The Aria entity id is stored as text so a later start can pass it back as the taskid
            // extra and resume the same task.
            game.taskid = String.valueOf(task.getDownloadEntity().getId());
            SQLiteDbHelper.addGame(game);
        }
        return game;
    }

    /**
     * 任务结束（暂停、失败、完成、取消）：没有下载中的游戏时停止服务
     */
    private void finish(DownloadTask task) {
        // Removing before the empty check means the service stops as soon as its last tracked task
        // ends.
        games.remove(task.getKey());
        if (games.isEmpty()) {
            stopSelf();
        }
    }

    @Override
    public void onWait(DownloadTask task) {
        save(task, 7);
    }

    @Override
    public void onPre(DownloadTask task) {
        save(task, 8);
    }

    @Override
    public void onTaskPre(DownloadTask task) {
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        save(task, 4);
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        save(task, 4);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        save(task, 4);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        // A stopped task counts as ended, so pausing the last download also stops the service.
        save(task, 1);
        finish(task);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        // Cancel writes no status, so the row keeps whatever the last event stored.
        finish(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        if (task != null) {
            save(task, 5);
            finish(task);
        }
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        // The id is read before save and finish, because finish removes the url from games.
        String id = games.get(task.getKey());
        if (id != null) {
            String path = FileTools.getInstance().getGamePath(id);
            DBGame game = SQLiteDbHelper.getGame(id);
            if (game != null) {
                // The package name is stored first; save fetches the row again and writes its own
                // fields on top.
                game.packageName = MCUtils.getPackageName(path);
                SQLiteDbHelper.addGame(game);
            }
            save(task, 2);
            finish(task);
            // Installation starts only after the status is written and the url is no longer
            // tracked.
            MCUtils.installAPK(path);
        }
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
    }
}
