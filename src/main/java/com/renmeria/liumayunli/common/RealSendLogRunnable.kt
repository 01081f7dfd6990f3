package com.renmeria.liumayunli.common

import com.dianping.logan.SendLogRunnable
import java.io.File

class RealSendLogRunnable: SendLogRunnable() {

    override fun sendLog(logFile: File) {
        // Completion is reported before the file is touched; files without ".copy" stay on disk.
        finish()

        logFile.run {
            // Copies of the log file are no longer needed once handled
            if (name.contains(".copy")){
                delete();
            }
        }
    }

}
