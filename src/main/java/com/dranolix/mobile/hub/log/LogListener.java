/*
 * Sets up, when the app process starts, a file handler on the root java.util.logging logger. It
 * writes to KeylineStorage/log/logKKT.log on external storage, appending, one timestamped message
 * per line. logMessage sends messages through a named logger whose records reach that root
 * handler. When external storage is not writable, no file handler is installed.
 */
package com.dranolix.mobile.hub.log;

import android.app.Application;
import android.os.Environment;

import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.params.KHubParamKey;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class LogListener extends Application {
    /**
     * Named after MainActivity's class; records pass to the root logger, where onCreate attaches
     * the file handler.
     */
    private final static Logger LOGGER = Logger.getLogger(MainActivity.class.getName());
    private static FileHandler logFileHandler;

    public static void logMessage(Level level, String msg) {
        MainContext.getInstance().getMainServices()
                .getParamService()
                .getParameterBoolean(KHubParamKey.settingsEnableAdvancedlog);

        LOGGER.log(level, msg);
    }

    /**
     * True when external storage is mounted, whether read-write or read-only.
     */
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * True only when external storage is mounted read-write.
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Runs once when the application starts, before other components, so the handler is in place
     * early.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (isExternalStorageWritable()) {
            File appDirectory = new File(
                    Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/KeylineStorage"
            );

            File logDirectory = new File(appDirectory + "/log");

            // create app folder
            if (!appDirectory.exists()) {
                // mkdir creates one level, so the app folder has to exist before the log folder.
                appDirectory.mkdir();
            }

            // create log folder
            if (!logDirectory.exists()) {
                logDirectory.mkdir();
            }
            try {
                File logFile = new File(logDirectory, "/logKKT.log");
                // Has no effect when the file already exists; existing log content is kept.
                logFile.createNewFile();
                try {
                    // The true flag makes the handler append rather than overwrite; on failure the
                    // field stays null.
                    logFileHandler = new FileHandler(logFile.getAbsolutePath(), true);
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                boolean bool = logFile.canWrite();// check whether file is writable or not.

                Logger rootLogger = Logger.getLogger("");
                // Stamps each line with the time it is formatted, not the record's time, and
                // leaves out level and logger name.
                Formatter formatter = new Formatter() {
                    @Override
                    public String format(LogRecord record) {
                        Date cal = Calendar.getInstance().getTime();
                        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal);
                        return currentTime + " " + record.getMessage() + "\n";
                    }
                };
                // Skips attaching when the handler could not be created; the root level is still
                // set.
                if (logFileHandler != null) {
                    logFileHandler.setFormatter(formatter);
                    rootLogger.addHandler(logFileHandler);
                }
                // The root logger then passes CONFIG and every higher level.
                rootLogger.setLevel(Level.CONFIG);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (isExternalStorageReadable()) {
            // only readable
        } else {
            // not accessible
        }


    }
}
