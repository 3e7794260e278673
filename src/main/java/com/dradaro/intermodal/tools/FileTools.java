/*
 * Builds the save path for a game package under the app's external downloads folder, using
 * MCUtils' static context.
 */
package com.dradaro.intermodal.tools;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径
 */
public class FileTools {
    private static final FileTools INSTANCE = new FileTools();

    public static FileTools getInstance() {
        return INSTANCE;
    }

    /**
     * 游戏安装包的保存路径
     */
    public String getGamePath(String gameId) {
        File dir = MCUtils.con.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Example: id "12" gives a path ending in game_12.apk; the same id always maps to the same
        // file, which DownLoadService relies on at creation and at completion.
        return new File(dir, "game_" + gameId + ".apk").getAbsolutePath();
    }
}
