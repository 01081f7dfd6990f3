// Stand-in for Logan (com.dianping.logan), the app's log recorder. w() appends a line
// ("time<TAB>type<TAB>log") to the day's file "yyyy-MM-dd" in the configured directory; f() flushes it;
// s(dates, runnable) hands each named day's file to the runnable, today's as a copy ("….copy", since
// it is still being written). Everything runs in order on one worker thread; before init nothing is
// recorded.
package com.dianping.logan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Logan {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static volatile File dir;
    private static String day;
    private static Writer writer;

    public static void init(LoganConfig config) {
        final File d = new File(config.path);
        dir = d;
        WORKER.execute(() -> {
            close();
            d.mkdirs();
        });
    }

    public static void w(final String log, final int type) {
        if (dir == null) return;
        final long time = System.currentTimeMillis();
        WORKER.execute(() -> {
            try {
                writer(time).write(time + "\t" + type + "\t" + log + "\n");
            } catch (IOException e) {
                close();
            }
        });
    }

    public static void f() {
        if (dir == null) return;
        WORKER.execute(Logan::flush);
    }

    public static void s(final String[] dates, final SendLogRunnable runnable) {
        if (dir == null) return;
        WORKER.execute(() -> {
            flush();
            String today = format(System.currentTimeMillis());
            for (String date : dates) {
                File file = new File(dir, date);
                if (!file.isFile()) continue;
                if (date.equals(today)) {
                    File copy = new File(dir, date + ".copy");
                    try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    } catch (IOException e) {
                        continue;
                    }
                    file = copy;
                }
                runnable.setLogFile(file);
                runnable.run();
            }
        });
    }

    private static Writer writer(long time) throws IOException {
        String now = format(time);
        if (writer == null || !now.equals(day)) {
            close();
            writer = new FileWriter(new File(dir, now), true);
            day = now;
        }
        return writer;
    }

    private static void flush() {
        try {
            if (writer != null) writer.flush();
        } catch (IOException e) {
            close();
        }
    }

    private static void close() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
            // The file is reopened on the next line.
        }
        writer = null;
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
