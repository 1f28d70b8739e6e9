/*
 * Initializes the game agent from the process the caller runs in. It finds the running-process
 * entry whose pid matches this process. If that name lacks "service", it logs the name and calls
 * GameAgent.initInstance. Otherwise it only logs the name.
 */
package com.galderen.helloandroid;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.cyraren.game.GameAgent;

import java.util.List;

public class MyUtil{
    public static void procCheck(Context context){
        int pid=android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List< ActivityManager.RunningAppProcessInfo > list = am.getRunningAppProcesses();
        String currentProcName;
        for (ActivityManager.RunningAppProcessInfo processInfo : list)
        {
            if (processInfo.pid == pid)
            {
                // This is a plain substring test, so a process named like "com.example:service"
                // skips initialization, and so would any name that merely contains "service".
                if (!processInfo.processName.contains("service")) {
                    currentProcName = processInfo.processName;
                    Log.w("Tag","process name:"+currentProcName+":Cyraren init");
                    //本处封装到agent中
                    GameAgent.initInstance(context,"YOUR_APP_ID");
                }
                else{
                    currentProcName = processInfo.processName;
                    Log.w("Tag","process name:"+currentProcName);
                }
            }
        }
    }

}
