/*
 * Lists the user-installed apps and lets the user tick some and ask the system to uninstall them.
 * onCreate reads the app list on a background thread, which then sends message 1 to handler. On
 * the main thread, handler builds the RecyclerView and its adapter over the list field. Ticking a
 * row flips that AppBean's flag. The uninstall button starts the system uninstall prompt for each
 * ticked package and drops that package from the list.
 */
package com.talvebex.cleangarbage.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.adapter.AppAdapter;
import com.talvebex.cleangarbage.bean.AppBean;
import com.talvebex.cleangarbage.util.AppNameAndIcon;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.getWindows;
import com.xylx.sdk.sdk.VideoInsert;
import com.xylx.sdk.utils.AdsId;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppActivity extends Activity {


    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.app_rv)
    RecyclerView appRv;
    @BindView(R.id.app_btn)
    Button appBtn;
    /**
     * The background thread replaces this field with the loaded list before sending message 1. The
     * handler, the tick toggles and the uninstall loop all read it.
     */
    List<AppBean> list = new ArrayList<>();
    AppAdapter adapter;
    int delete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全面屏
        new getWindows(this);
        setContentView(R.layout.activity_app);
        ButterKnife.bind(this);
        aTLName.setText("应用");
        //后台读取已安装应用
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // list is assigned before the message is sent, so the handler builds the
                    // adapter from the loaded data. If MyApp throws, no message is sent and the
                    // RecyclerView is never set up.
                    list = MyApp();
                    //发送
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
        //视频插屏广告
        new VideoInsert(this , AdsId.newCsjId().getIns() , this);
    }

    /**
     * Created while the activity is constructed on the main thread, so this no-argument Handler
     * runs handleMessage there and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                LinearLayoutManager manager = new LinearLayoutManager(AppActivity.this);
                manager.setOrientation(RecyclerView.VERTICAL);
                adapter = new AppAdapter(R.layout.app_item_layout , list);
                appRv.setLayoutManager(manager);
                appRv.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Flips only the bean's flag without notifying the adapter; the uninstall
                        // button later reads that flag.
                        if (list.get(position).getCb()){
                            list.get(position).setCb(false);
                        }else {
                            list.get(position).setCb(true);
                        }
                    }
                });
                Log.v("DDD" , "123");
            }
        }
    };
    public List<AppBean> MyApp(){
        List<AppBean> data = new ArrayList<>();
        PackageManager pm = getPackageManager();// 通过getPackageManager()的到PackageManager对象
        // 第一个参数0代表手机的所有APP，添加PackageManager.GET_UNINSTALLED_PACKAGES代表已删除，但还有安装目录的
        List<PackageInfo> app_list = pm.getInstalledPackages(0);
        for (int i = 0; i < app_list.size(); i++) {
            PackageInfo pi = app_list.get(i);
            // 参数ApplicationInfo.FLAG_SYSTEM表示系统应用，如果不想获取某种应用，就可以不添加
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {

                AppBean AB = new AppBean();
                String packName = pi.packageName;
                String version = pi.versionName;
                // The size is the byte length of the app's APK file at publicSourceDir, formatted
                // by DataSize.getFormatSize for display.
                double size = (int) new File(pi.applicationInfo.publicSourceDir).length();
                String Name = AppNameAndIcon.getProgramNameByPackageName(this,pi.packageName);
                Drawable img = null;
                try {
                    img = this.getPackageManager().getApplicationIcon(pi.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    // Falls back to the bundled home_app_img icon when the package name cannot be
                    // found.
                    img = this.getResources().getDrawable(R.mipmap.home_app_img);
                    e.printStackTrace();
                }
                AB.setCb(false);
                AB.setDrawable(img);
                AB.setName(Name);
                AB.setPackName(packName);
                AB.setVersion(version);
                AB.setSize(DataSize.getFormatSize(size));
                Log.v("DDD" ,  AB.getName());
                data.add(AB);
            }
        }
        return data;
    }

    @OnClick({R.id.a_t_l_rl, R.id.app_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.app_btn:
                // Removing index i shifts the next element into i, so i-- makes the loop check
                // that slot again. For example, with rows 2 and 3 ticked, row 2 is removed and i
                // steps back, and the former row 3, now at index 2, is handled too.
                for (int i = 0 ; i < list.size() ; i++){
                    if (list.get(i).getCb()){
                        Log.v("DDD" , list.get(i).getName());
                        // Starts the uninstall prompt and removes the row at once, without waiting
                        // for the prompt's outcome.
                        removeApp(list.get(i).getPackName());
                        list.remove(i);
                        i--;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    private void removeApp(String pakName){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The second setAction replaces ACTION_VIEW, so the intent carries ACTION_DELETE with a
        // package: URI naming the app to uninstall.
        intent.setAction(Intent.ACTION_DELETE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + pakName));
        startActivityForResult(intent ,0);
    }
}
