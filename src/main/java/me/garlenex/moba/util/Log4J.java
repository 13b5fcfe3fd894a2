/*
 * Sets up log4j file logging and routes the SDK's LogUtils output into it. initLog first
 * configures a daily log file under the app's external Logs folder. It then installs a listener
 * that forwards each LogUtils level to the matching logger method.
 */
package me.garlenex.moba.util;

import android.content.Context;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.garlenex.moba.GameActivity;
import me.garlenex.sdktool.listener.ILogWriteListener;
import me.garlenex.sdktool.utils.LogUtils;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Log4J
{
    public static void initLog(Context context)
    {
        // 初始化log4j
        Log4J.configLog(context, "Date");
        // The logger is named after GameActivity, so %c{2} in the file pattern prints the last two
        // parts of that class name.
        final Logger logger = Logger.getLogger(GameActivity.class);
        LogUtils.listener = new ILogWriteListener() {
            @Override
            public void onLogWarning(String msg) {logger.warn(msg); }
            @Override
            public void onLogInfo(String msg)   {logger.info(msg);  }
            @Override
            public void onLogError(String msg)  {logger.error(msg); }
            @Override
            public void onLogDebug(String msg)  {logger.debug(msg); }
        };
    }

    /**
     * 配置Log
     * @param filePrefix 可以用来区分Log文件。如果为null，则是Date.log
     */
    private static void configLog(Context context, String filePrefix)
    {
        final LogConfigurator logConfigurator = new LogConfigurator();
        String logFolder = context.getExternalFilesDir(null) + File.separator +  "Logs";

        File folder = new File(logFolder);
        // If the folder cannot be created, configuration is skipped, and log4j keeps whatever
        // setup it had before.
        if (!folder.exists())
            if (!folder.mkdirs())   // 文件夹创建失败回退
                return;

        // 获取时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The file name is the prefix followed by this yyyy-MM-dd text, so each calendar day gets
        // its own file name.
        String time = format.format(new Date());

        // 设置
        logConfigurator.setFileName(logFolder + File.separator + (filePrefix == null ? "" : filePrefix) + time + ".log");
        logConfigurator.setRootLevel(Level.DEBUG);
        logConfigurator.setLevel("org.apache", Level.ERROR);
        logConfigurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
        // Files roll over at 5 MB (1024 * 1024 * 5 = 5,242,880 bytes), with up to 3 backups kept.
        logConfigurator.setMaxFileSize(1024 * 1024 * 5);
        logConfigurator.setMaxBackupSize(3);
        // Each message is written out at once, so lines survive a crash at the cost of more disk
        // writes.
        logConfigurator.setImmediateFlush(true);
        logConfigurator.configure();
    }
}
