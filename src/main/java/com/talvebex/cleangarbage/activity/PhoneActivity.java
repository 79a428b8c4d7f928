/*
 * Shows installed user apps in a list, lets the user tick rows, and on the button kills the ticked
 * packages' background processes and reports how much available memory rose. onCreate binds the
 * views, then scans packages on a worker thread; that thread appends to the shared list and posts
 * message 1 so the handler refreshes the adapter. A tap on phone_btn reads available memory before
 * and after the kills and hands the difference to showResult. showResult swaps the list for the
 * result panel, adds the amount to today's and the all-time totals through SpUtil, and formats the
 * sizes with DataSize.
 */
package com.talvebex.cleangarbage.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.talvebex.cleangarbage.adapter.ClearRvAdapter;
import com.talvebex.cleangarbage.bean.ClearRvBean;
import com.talvebex.cleangarbage.util.AppNameAndIcon;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.SpUtil;
import com.talvebex.cleangarbage.util.getWindows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 手机加速: lists the running non-system apps, kills the ticked ones and counts the rise in
 * available memory as freed, kept under PhoneDay and PhoneHistory.
 */
public class PhoneActivity extends Activity {

    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.phone_rv)
    RecyclerView phoneRv;
    @BindView(R.id.phone_btn)
    Button phoneBtn;
    @BindView(R.id.clear_success_tv)
    TextView clearSuccessTv;
    @BindView(R.id.clear_success_day_tv)
    TextView clearSuccessDayTv;
    @BindView(R.id.clear_success_history_tv)
    TextView clearSuccessHistoryTv;
    @BindView(R.id.clear_success_rv)
    RelativeLayout clearSuccessRv;

    /**
     * The adapter holds this same list instance, so rows appear only after notifyDataSetChanged;
     * the scan thread fills it once.
     */
    List<ClearRvBean> list = new ArrayList<>();
    ClearRvAdapter adapter;

    /**
     * Message 1: the scan thread has filled list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Runs on the handler's thread after the worker has finished addAll, so the
                // adapter redraws a complete list.
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        new getWindows(this);
        setContentView(R.layout.activity_phone);
        // Runs after setContentView so the binder can find every required id in the decor view.
        ButterKnife.bind(this);
        aTLName.setText("手机加速");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        phoneRv.setLayoutManager(manager);
        adapter = new ClearRvAdapter(R.layout.clear_rv_item_layout, list);
        phoneRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the bean's flag changes here; the kill loop in onViewClicked reads this
                // flag to pick packages.
                list.get(position).setCb(!list.get(position).getCb());
            }
        });
        // The package scan runs off the main thread, and its result comes back through handler
        // message 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                list.addAll(getRunningApp());
                // Posted after addAll, so message 1 always follows a filled list.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    @OnClick({R.id.a_t_l_rl, R.id.phone_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.phone_btn:
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                // The snapshot is taken before any kill. For example, 1,200,000,000 bytes before
                // and 1,250,000,000 after give 50,000,000 freed, shown as "47.68MB".
                long availStart = getAvailMemory(activityManager);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCb()) {
                        activityManager.killBackgroundProcesses(list.get(i).getPackname());
                    }
                }
                // Only a rise in available memory counts as freed.
                showResult(Math.max(0, getAvailMemory(activityManager) - availStart));
                break;
        }
    }

    private void showResult(long freed) {
        phoneRv.setVisibility(View.GONE);
        phoneBtn.setVisibility(View.GONE);
        clearSuccessRv.setVisibility(View.VISIBLE);
        // The day key has the form yyyy/MM/dd, so every clean on the same day adds to one entry.
        String date = new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());
        Map<String, Long> mapDay = SpUtil.getMap(this, "PhoneDay");
        long mapHistory = SpUtil.getLong(this, "PhoneHistory", 0);
        // With nothing freed, the stores are not written, but the day and history lines below
        // still show the stored totals.
        if (freed <= 0) {
            clearSuccessTv.setText("未发现手机垃圾");
        } else {
            mapHistory += freed;
            // Adds to the day's earlier sum, and the first clean of a day starts from 0: 10 MB
            // earlier plus 5 MB now stores 15 MB.
            mapDay.put(date, mapDay.getOrDefault(date, 0L) + freed);
            SpUtil.putMap(this, "PhoneDay", mapDay);
            SpUtil.putLong(this, "PhoneHistory", mapHistory);
            clearSuccessTv.setText("成功清理" + DataSize.getFormatSize(freed) + "垃圾");
        }
        clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.getOrDefault(date, 0L)));
        clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
    }

    private long getAvailMemory(ActivityManager activityManager) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes, the unit that DataSize.getFormatSize expects.
        return memoryInfo.availMem;
    }

    /**
     * Installed apps that are neither system nor updated system apps and are not stopped, as
     * ClearActivity selects them.
     */
    private List<ClearRvBean> getRunningApp() {
        List<ClearRvBean> running = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        for (PackageInfo p : packageManager.getInstalledPackages(0)) {
            int flags = p.applicationInfo.flags;
            // A package is kept only when none of the three flags is set, so system apps, updated
            // system apps and apps in the stopped state are left out.
            if ((flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | ApplicationInfo.FLAG_STOPPED)) == 0) {
                ClearRvBean bean = new ClearRvBean();
                bean.setDrawable(packageManager.getApplicationIcon(p.applicationInfo));
                // Gets "" when the package cannot be found.
                bean.setName(AppNameAndIcon.getProgramNameByPackageName(this, p.packageName));
                // The size is blank, so these rows show no size.
                bean.setSize("");
                bean.setCb(false);
                bean.setPackname(p.packageName);
                running.add(bean);
            }
        }
        return running;
    }
}
