/*
 * Pre-initialises the Umeng SDK with an app key and a channel name once the application process
 * starts.
 */
package com.talvebex.cleangarbage;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化友盟SDK
        UMConfigure.preInit(this , "YOUR_UMENG_APP_KEY" , "huawei");
    }
}
