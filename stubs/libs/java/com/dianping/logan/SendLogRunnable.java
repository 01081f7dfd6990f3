// Stand-in for Logan's (com.dianping.logan) uploader of one day's log file. Logan.s runs it on its
// worker thread; sendLog gets the file and calls finish() once the upload is over (Logan waits for
// that, at most FINISH_TIMEOUT_SECONDS, before the next day).
package com.dianping.logan;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class SendLogRunnable implements Runnable {
    static final long FINISH_TIMEOUT_SECONDS = 60;

    private File logFile;
    private CountDownLatch finished;

    public abstract void sendLog(File logFile);

    public void finish() {
        if (finished != null) finished.countDown();
    }

    void setLogFile(File logFile) {
        this.logFile = logFile;
        this.finished = new CountDownLatch(1);
    }

    @Override
    public void run() {
        sendLog(logFile);
        try {
            finished.await(FINISH_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
