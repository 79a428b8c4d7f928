/*
 * Finds three kinds of clearable items, lists them, then deletes the ones the user ticks and
 * records how much was freed. The first kind is user apps whose background processes can be
 * killed. The second is files under each non-system package's Android/data folder that lie in a
 * cache or files subfolder. The third is archive files returned by FileManager. onCreate starts a
 * background thread that fills listMa, listUnApp and a shared file list from pooled tasks, waits
 * for the pool, then groups the files per package into listCache. A byte total under key "1" of
 * concurrentHashMap feeds the handler, which refreshes the size on message 2 and reveals the lists
 * on message 1. The clear button rebuilds ma, ca and app from the item flags, runs delete() to add
 * freed bytes to sumSize, then sends message 6, which shows the result and stores daily and
 * lifetime totals through SpUtil.
 */
package com.talvebex.cleangarbage.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.talvebex.cleangarbage.util.FileManager;
import com.talvebex.cleangarbage.util.SpUtil;
import com.talvebex.cleangarbage.util.getWindows;
import com.wang.avi.AVLoadingIndicatorView;
import com.xylx.sdk.sdk.RewardVideoAd;
import com.xylx.sdk.sdk.VideoInsert;
import com.xylx.sdk.utils.AdsId;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClearActivity extends Activity {

    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.clear_load_tv)
    TextView clearLoadTv;
    @BindView(R.id.clear_load)
    AVLoadingIndicatorView clearLoad;
    @BindView(R.id.clear_ma_rv)
    RecyclerView clearMaRv;
    @BindView(R.id.clear_jiasu_ll_img_db)
    ImageView clearJiasuLlImgDb;
    @BindView(R.id.clear_jiasu_ll)
    LinearLayout clearJiasuLl;
    @BindView(R.id.clear_cacheG_rv)
    RecyclerView clearCacheGRv;
    @BindView(R.id.clear_huanc_ll_img_db)
    ImageView clearHuancLlImgDb;
    @BindView(R.id.clear_huanc_ll)
    LinearLayout clearHuancLl;
    @BindView(R.id.clear_unapp_rv)
    RecyclerView clearUnappRv;
    @BindView(R.id.clear_unapp_ll_img_db)
    ImageView clearUnappLlImgDb;
    @BindView(R.id.clear_rl)
    RelativeLayout clearRl;
    @BindView(R.id.clear_btn)
    Button clearBtn;
    @BindView(R.id.clear_sv)
    ScrollView clearSv;
    @BindView(R.id.clear_size)
    TextView clearSize;
    @BindView(R.id.clear_size_com)
    TextView clearSizeCom;
    @BindView(R.id.clear_success_img)
    ImageView clearSuccessImg;
    @BindView(R.id.clear_success_tv)
    TextView clearSuccessTv;
    @BindView(R.id.clear_success_day_tv)
    TextView clearSuccessDayTv;
    @BindView(R.id.clear_success_history_tv)
    TextView clearSuccessHistoryTv;
    @BindView(R.id.clear_success_ll)
    LinearLayout clearSuccessLl;
    @BindView(R.id.clear_success_rv)
    RelativeLayout clearSuccessRv;
    @BindView(R.id.clear_unapp_cb)
    CheckBox clearUnappCb;
    @BindView(R.id.clear_huanc_cb)
    CheckBox clearHuancCb;
    @BindView(R.id.clear_jiasu_cb)
    CheckBox clearJiasuCb;

    /**
     * Each adapter is built on one list in onCreate, so appending to a list and calling
     * notifyDataSetChanged is how items appear.
     */
    ClearRvAdapter adapterMa, adapterCache, adapterUnApp;
    List<ClearRvBean> listMa = new ArrayList<>();
    List<ClearRvBean> listCache = new ArrayList<>();
    List<ClearRvBean> listUnApp = new ArrayList<>();
    /**
     * Expanded state of the three sections; opening one in onViewClicked sets the other two false,
     * so at most one is true after an open.
     */
    Boolean jiasu = false;
    Boolean huanc = false;
    Boolean unapp = false;
    /**
     * Filled by the section checkbox, but rebuilt from item flags when the clear button is
     * pressed, so only the per-item flags decide what delete() kills.
     */
    List<String> ma = new ArrayList<>();//内存加速包名集合
    /**
     * Keys are package names when the section checkbox fills it and index strings when the clear
     * button rebuilds it; delete() reads only the values.
     */
    Map<String, List> ca = new HashMap<>();//缓存垃圾加速包名集合
    List<String> app = new ArrayList<>();//未安装应用路径集合

    /**
     * Built once in startPopsAnimTrans and started together when message 6 arrives.
     */
    ObjectAnimator objectAnimatorX, objectAnimatorAlpha, objectAnimatorLL, objectAnimatorLL2;

    /**
     * Root that scan tasks join with "/Android/data/" and a package name to find each package's
     * folder.
     */
    private String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Set by MyApp on the scan thread; its size fixes the pool size and the number of folder-scan
     * tasks.
     */
    List<String> appPackName = new ArrayList<>();

    /**
     * Holds the running byte total under the single key "1", seeded with 0.0 in onCreate before
     * the scan thread starts. Each writer reads the value and puts back the sum.
     */
    Map<String, Double> concurrentHashMap = new ConcurrentHashMap<String, Double>();
    /**
     * Created during activity construction, so messages sent from the scan thread are handled on
     * the main thread. Message 1 reveals the lists, 2 refreshes the total, and 6 shows the result
     * screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                adapterUnApp.notifyDataSetChanged();
                adapterCache.notifyDataSetChanged();
                adapterMa.notifyDataSetChanged();
                clearLoadTv.setVisibility(View.GONE);
                clearLoad.setVisibility(View.GONE);
                clearSv.setVisibility(View.VISIBLE);
                clearBtn.setVisibility(View.VISIBLE);
                // The key was seeded with 0.0, so this read is never null; a total of zero after
                // scanning swaps the size text for a fixed message.
                if (concurrentHashMap.get("1") <= 0.0) {
                    clearSize.setText("有软件运行中");
                }
            }
            if (msg.what == 2) {
                // Sent once per archive and once per package group, so the shown total grows as
                // the scan proceeds.
                clearSize.setText(DataSize.getFormatSize(concurrentHashMap.get("1")));
            }
            if (msg.what == 6) {
                clearSv.setVisibility(View.GONE);
                clearRl.setVisibility(View.GONE);
                clearBtn.setVisibility(View.GONE);
                clearSuccessRv.setVisibility(View.VISIBLE);
                objectAnimatorX.start();
                objectAnimatorAlpha.start();
                objectAnimatorLL.start();
                objectAnimatorLL2.start();
                // Dates keyed this way give one map entry per calendar day in the stored
                // "ClearDay" map.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");//设置日期格式
                String date = simpleDateFormat.format(Calendar.getInstance().getTime());
                new RewardVideoAd(ClearActivity.this, ClearActivity.this);
                // delete() runs synchronously in the click handler before message 6 is sent, so
                // sumSize is final here; nothing freed means stored totals are only shown, not
                // written.
                if (sumSize <= 0) {
                    mapDay = SpUtil.getMap(ClearActivity.this, "ClearDay");
                    mapHistory = SpUtil.getLong(ClearActivity.this, "ClearHistory", 0);

                    clearSuccessTv.setText("未发现手机垃圾");
                    // getOrDefault shows zero when nothing has been cleared today yet.
                    clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.getOrDefault(date, 0L)));
                    clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                } else {
                    mapDay = SpUtil.getMap(ClearActivity.this, "ClearDay");
                    mapHistory = SpUtil.getLong(ClearActivity.this, "ClearHistory", 0);
                    // Adds this run to the stored history and to today's entry; today's 3000
                    // bytes plus a 500-byte run gives 3500, and no entry yet counts as 0.
                    mapHistory = mapHistory + sumSize;
                    mapDay.put(date, mapDay.getOrDefault(date, 0L) + sumSize);
                    SpUtil.putMap(ClearActivity.this, "ClearDay", mapDay);
                    SpUtil.putLong(ClearActivity.this, "ClearHistory", mapHistory);

                    clearSuccessTv.setText("成功清理" + DataSize.getFormatSize(sumSize) + "垃圾");
                    clearSuccessHistoryTv.setText("历史清理：" + DataSize.getFormatSize(mapHistory));
                    // The entry for today was put two lines up, so get returns the updated sum.
                    clearSuccessDayTv.setText("今天清理：" + DataSize.getFormatSize(mapDay.get(date)));
                    Log.v("DDD", DataSize.getFormatSize(sumSize) + "-----");
                }
            }
        }
    };

    /**
     * Binds views, builds the animators, wires three lists with their checkbox and item-click
     * listeners, then starts the scan thread that fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(this);
        setContentView(R.layout.activity_clear);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind because the animators target the bound success views.
        startPopsAnimTrans();
        aTLName.setText("垃圾清理");
        adapterMa = new ClearRvAdapter(R.layout.clear_rv_item_layout, listMa);
        adapterCache = new ClearRvAdapter(R.layout.clear_rv_item_layout, listCache);
        adapterUnApp = new ClearRvAdapter(R.layout.clear_rv_item_layout, listUnApp);
        // Seeds the total so the first get in any scan task returns a number.
        concurrentHashMap.put("1", 0.0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.VERTICAL);
        clearMaRv.setLayoutManager(manager);
        // The lists sit inside clearSv, so nested scrolling is turned off and each list keeps a
        // fixed size.
        clearMaRv.setHasFixedSize(true);
        clearMaRv.setNestedScrollingEnabled(false);
        clearCacheGRv.setLayoutManager(manager1);
        clearCacheGRv.setHasFixedSize(true);
        clearCacheGRv.setNestedScrollingEnabled(false);
        clearUnappRv.setLayoutManager(manager2);
        clearUnappRv.setHasFixedSize(true);
        clearUnappRv.setNestedScrollingEnabled(false);
        clearMaRv.setAdapter(adapterMa);
        clearCacheGRv.setAdapter(adapterCache);
        clearUnappRv.setAdapter(adapterUnApp);
        // Passes the activity and an id from AdsId into VideoInsert; nothing here keeps the
        // instance.
        new VideoInsert(this, AdsId.newCsjId().getIns(), this);

        // Sets every item's flag to match the section box. When checked it appends each package to
        // ma; when unchecked it empties ma on each pass, leaving ma empty.
        clearJiasuCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < listMa.size(); i++) {
                    listMa.get(i).setCb(isChecked);
                    if (isChecked) {
                        ma.add(listMa.get(i).getPackname());
                    } else {
                        ma.clear();
                    }
                }
                adapterMa.notifyDataSetChanged();
            }
        });
        // Flips the bean's flag that the clear button later reads; no notify is called, so the
        // list is not redrawn here.
        adapterMa.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listMa.get(position).getCb()) {
                    listMa.get(position).setCb(false);
                } else {
                    listMa.get(position).setCb(true);
                }
            }
        });
        // Same pattern for cache groups: checking maps each package to its path list, unchecking
        // empties ca.
        clearHuancCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < listCache.size(); i++) {
                    listCache.get(i).setCb(isChecked);
                    if (isChecked) {
                        ca.put(listCache.get(i).getPackname(), listCache.get(i).getPathList());
                    } else {
                        ca.clear();
                    }
                }
                adapterCache.notifyDataSetChanged();
            }
        });
        adapterCache.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listCache.get(position).getCb()) {
                    listCache.get(position).setCb(false);
                } else {
                    listCache.get(position).setCb(true);
                }
            }
        });
        // Same pattern for archives: checking adds each file path to app, unchecking empties it.
        clearUnappCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < listUnApp.size(); i++) {
                    listUnApp.get(i).setCb(isChecked);
                    if (isChecked) {
                        app.add(listUnApp.get(i).getPath());
                    } else {
                        app.clear();
                    }
                }
                adapterUnApp.notifyDataSetChanged();
            }
        });
        adapterUnApp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listUnApp.get(position).getCb()) {
                    listUnApp.get(position).setCb(false);
                } else {
                    listUnApp.get(position).setCb(true);
                }
            }
        });

        // Scanning touches storage and the package manager, so it runs off the main thread and
        // reports back only through handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                appPackName = MyApp();
                // One thread per task: one running-app scan, one folder scan per package and one
                // archive scan. For example, 40 packages give 42 threads.
                pool = Executors.newFixedThreadPool(appPackName.size() + 2);
                Runnable scan = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRunningApp();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                };
                pool.execute(scan);
                for (int i = 0; i < appPackName.size(); i++) {
                    int finalI = i;
                    Runnable scanDir = new Runnable() {
                        @Override
                        public void run() {
                            // For package com.x this is <storage>/Android/data/com.x; packages
                            // without such a folder add no task work.
                            File file = new File(storagePath + "/Android/data/" + appPackName.get(finalI));
                            if (file.exists()) {
                                Log.v("DDDappPackName", file.getPath());
                                showDir(file);
                            }
                        }
                    };
                    pool.execute(scanDir);
                }
                Runnable scanApk = new Runnable() {
                    @Override
                    public void run() {
                        // Paths FileManager returns for type 1 are each treated as an archive and
                        // listed with their label, icon and size.
                        List<String> listPath = FileManager.getInstance(ClearActivity.this).getFilesByType(1);
                        for (int i = 0; i < listPath.size(); i++) {
                            File file = new File(listPath.get(i));
                            try {
                                FileInputStream fileInputStream = new FileInputStream(file.getAbsolutePath());
                                // available() on a freshly opened stream is taken as the file's
                                // byte count, so a 500-byte archive adds 500 to the total.
                                double sum = concurrentHashMap.get("1") + fileInputStream.available();
                                ClearRvBean clearRvBean = new ClearRvBean();
                                clearRvBean.setSize(DataSize.getFormatSize(fileInputStream.available()));
                                concurrentHashMap.put("1", sum);
                                clearRvBean.setName(getApkName(file.getAbsolutePath()));
                                clearRvBean.setDrawable(getApkIcon(file.getAbsolutePath()));
                                clearRvBean.setPath(file.getAbsolutePath());
                                clearRvBean.setCb(false);
                                // Appended from a pool thread; the adapter is notified only when
                                // message 1 arrives after the whole scan.
                                listUnApp.add(clearRvBean);
                                handler.sendEmptyMessage(2);
                                fileInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                pool.execute(scanApk);

                // shutdown stops new tasks, and the loop spins until every task has finished. This
                // is needed so the grouping below sees every file the folder scans added to
                // cachePathList.
                pool.shutdown();//关闭
                while (true) {
                    if (pool.isTerminated()) {
                        break;
                    }
                }
                for (int i = 0; i < appPackName.size(); i++) {
                    // A fresh list per package; CacheMap.put is repeated with the same list object
                    // for each match, so the entry ends up holding every matching path.
                    List list = new ArrayList();
                    for (int j = 0; j < cachePathList.size(); j++) {
                        // Matching is by the package's own Android/data folder, so a package whose
                        // name contains another's gets only its own files; only packages with at
                        // least one matching file get a CacheMap entry.
                        if (cachePathList.get(j).getAbsolutePath().contains("/Android/data/" + appPackName.get(i) + "/"))//包含
                        {
                            list.add(cachePathList.get(j).getAbsolutePath());
                            CacheMap.put(appPackName.get(i), list);
                        }
                    }
                }
                // Each package group becomes one listCache row whose size is the sum of its files;
                // a file that fails to open adds nothing because the exception is caught per file.
                for (String key : CacheMap.keySet()) {
                    Log.v("DDD------->", key);
                    List list = CacheMap.get(key);
                    double size = 0;
                    for (int i = 0; i < list.size(); i++) {
                        try (FileInputStream fileInputStream = new FileInputStream((String) list.get(i))) {
                            size = size + fileInputStream.available();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Adds the group's bytes to the shared total; for example, files of 1,000 and
                    // 2,500 bytes add 3,500.
                    concurrentHashMap.put("1", concurrentHashMap.get("1") + size);
                    handler.sendEmptyMessage(2);
                    ClearRvBean clearRvBean = new ClearRvBean();
                    clearRvBean.setCb(false);
                    clearRvBean.setSize(DataSize.getFormatSize(size));
                    clearRvBean.setPackname(key);
                    try {
                        // If the package can no longer be found, the row keeps no icon but is
                        // still added.
                        clearRvBean.setDrawable(getPackageManager().getApplicationIcon(key));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    clearRvBean.setName(AppNameAndIcon.getProgramNameByPackageName(ClearActivity.this, key));
                    // The row shares the same path list as CacheMap, which is what the checkbox or
                    // clear button later hands to delete().
                    clearRvBean.setPathList(CacheMap.get(key));
                    listCache.add(clearRvBean);
                }
                // Sent last, after the pool has ended and listCache is built, so all three
                // adapters refresh with complete lists.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }


    /**
     * The header bar closes the screen, the three section headers expand or collapse their list,
     * and the button clears.
     */
    @OnClick({R.id.a_t_l_rl, R.id.clear_jiasu_ll, R.id.clear_huanc_ll, R.id.clear_unapp_ll, R.id.clear_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.clear_jiasu_ll:
                // Opening a section hides the other two lists and marks them closed.
                if (!jiasu) {
                    jiasu = true;
                    huanc = unapp = false;
                    clearMaRv.setVisibility(View.VISIBLE);
                    clearCacheGRv.setVisibility(View.GONE);
                    clearUnappRv.setVisibility(View.GONE);
                    clearJiasuLlImgDb.setImageResource(R.mipmap.clear_bottom);
                    clearHuancLlImgDb.setImageResource(R.mipmap.clear_down);
                    clearUnappLlImgDb.setImageResource(R.mipmap.clear_down);
                } else {
                    jiasu = false;
                    clearMaRv.setVisibility(View.GONE);
                    clearJiasuLlImgDb.setImageResource(R.mipmap.clear_down);
                }
                break;
            case R.id.clear_huanc_ll:
                if (!huanc) {
                    huanc = true;
                    jiasu = unapp = false;
                    clearMaRv.setVisibility(View.GONE);
                    clearCacheGRv.setVisibility(View.VISIBLE);
                    clearUnappRv.setVisibility(View.GONE);
                    clearHuancLlImgDb.setImageResource(R.mipmap.clear_bottom);
                    clearJiasuLlImgDb.setImageResource(R.mipmap.clear_down);
                    clearUnappLlImgDb.setImageResource(R.mipmap.clear_down);
                } else {
                    huanc = false;
                    clearCacheGRv.setVisibility(View.GONE);
                    clearHuancLlImgDb.setImageResource(R.mipmap.clear_down);
                }
                break;
            case R.id.clear_unapp_ll:
                if (!unapp) {
                    unapp = true;
                    jiasu = huanc = false;
                    clearMaRv.setVisibility(View.GONE);
                    clearCacheGRv.setVisibility(View.GONE);
                    clearUnappRv.setVisibility(View.VISIBLE);
                    clearUnappLlImgDb.setImageResource(R.mipmap.clear_bottom);
                    clearJiasuLlImgDb.setImageResource(R.mipmap.clear_down);
                    clearHuancLlImgDb.setImageResource(R.mipmap.clear_down);
                } else {
                    unapp = false;
                    clearUnappRv.setVisibility(View.GONE);
                    clearUnappLlImgDb.setImageResource(R.mipmap.clear_down);
                }
                break;
            case R.id.clear_btn:
                // The three selection sets are rebuilt from the per-item flags, replacing whatever
                // the section checkboxes put in them.
                ma.clear();
                for (int i = 0; i < listMa.size(); i++) {
                    if (listMa.get(i).getCb()) {
                        ma.add(listMa.get(i).getPackname());
                        Log.v("DDD", listMa.get(i).getName());
                    }
                }
                ca.clear();
                for (int i = 0; i < listCache.size(); i++) {
                    if (listCache.get(i).getCb()) {
                        // Keys here are row indexes as strings, such as "0" and "2"; delete() uses
                        // only the path lists.
                        ca.put(i + "", listCache.get(i).getPathList());
                        Log.v("DDD", ca.get(i + "").toString());
                    }
                }
                app.clear();
                for (int i = 0; i < listUnApp.size(); i++) {
                    if (listUnApp.get(i).getCb()) {
                        app.add(listUnApp.get(i).getPath());
                        Log.v("DDD", listUnApp.get(i).getPath());
                    }
                }
                // delete() finishes before message 6 is queued, so the handler sees the full
                // sumSize.
                delete();
                Message message = handler.obtainMessage();
                message.what = 6;
                handler.sendMessage(message);
                break;
            default:
                break;
        }
    }

    Boolean clear = true;
    boolean size = true;
    /**
     * sumSize is bytes freed, summed from memory gain and deleted file lengths; huanStart and
     * huanEnd are available memory before and after the kills.
     */
    long sumSize = 0, huanStart = 0, huanEnd = 0;
    /**
     * Per-date byte totals loaded from and saved to the "ClearDay" preference entry when the
     * result is shown.
     */
    private Map<String, Long> mapDay;
    /**
     * Lifetime byte total kept under "ClearHistory".
     */
    private long mapHistory;

    //删除
    private void delete() {
        // Memory gain counts toward the freed total. For example, 1,200,000,000 bytes free before
        // the kills and 1,350,000,000 after adds 150,000,000; a drop adds nothing.
        huanStart = getAvailMemory(this);
        for (int i = 0; i < ma.size(); i++) {
            doExec(ma.get(i));
        }
        huanEnd = getAvailMemory(this);
        if (huanEnd - huanStart <= 0) {
            sumSize += 0;
        } else {
            sumSize += (huanEnd - huanStart);
        }

        // Each selected group's files are deleted one by one; a group with three files of which
        // one refuses deletion adds only the other two lengths.
        for (String key : ca.keySet()) {
            List list = ca.get(key);
            for (int i = 0; i < list.size(); i++) {
                File file = new File((String) list.get(i));
                // Size is read before deleting, and adds only when the file is really deleted.
                long length = file.length();
                if (file.delete()) {
                    sumSize += length;
                }
            }
        }
        // Selected archive files follow the same rule: length first, counted only on a successful
        // delete.
        for (int i = 0; i < app.size(); i++) {
            File file = new File(app.get(i));
            long length = file.length();
            if (file.delete()) {
                sumSize += length;
            }
        }
    }

    /**
     * Reads the system's current available memory in bytes through ActivityManager.MemoryInfo.
     */
    private long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        Log.d("DDD", "可用内存---->>>" + DataSize.getFormatSize(mi.availMem));
        return mi.availMem;
    }

    /**
     * Asks ActivityManager to kill background processes of the given package.
     */
    private void doExec(String s) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(s);
    }

    /**
     * Lists installed packages that are neither system nor updated system apps and are not in the
     * stopped state, one row each with icon and label and no size. It runs on a pool thread.
     */
    public void getRunningApp() throws PackageManager.NameNotFoundException {
        listMa.clear();
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo p = packageInfos.get(i);
            // Only the text before any colon is used as the package name.
            String[] parts = p.packageName.split(":");
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (p.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && (p.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                ClearRvBean clearRvBean = new ClearRvBean();
                // getApplicationIcon can throw NameNotFoundException; that ends the loop and
                // leaves listMa with only the rows added so far, since the caller just logs it.
                clearRvBean.setDrawable(getPackageManager().getApplicationIcon(parts[0]));
                clearRvBean.setName(AppNameAndIcon.getProgramNameByPackageName(this, parts[0]));
                clearRvBean.setSize("");
                clearRvBean.setCb(false);
                clearRvBean.setPackname(parts[0]);
                listMa.add(clearRvBean);
            }
        }
    }

    /**
     * Collects names of installed packages whose FLAG_SYSTEM bit is clear; updated system apps
     * keep that bit, so they are left out as well.
     */
    public List<String> MyApp() {
        List<String> strs = new ArrayList<>();
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo p = packageInfos.get(i);
            ApplicationInfo info = p.applicationInfo;
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                strs.add(p.packageName);
            }
        }
        return strs;
    }

    /**
     * Created on the scan thread with a size tied to the package count.
     */
    private ExecutorService pool;
    /**
     * Vector synchronizes add, so the parallel folder-scan tasks can append to one list.
     */
    List<File> cachePathList = new Vector<File>();
    /**
     * Package name to the path list of its cache files; filled after the pool ends and read to
     * build listCache.
     */
    Map<String, List> CacheMap = new HashMap<>();

    /**
     * Walks the tree depth-first and keeps every file whose path contains "/cache/" or "/files/".
     * For example, .../com.x/cache/img/a.jpg is kept and .../com.x/shared_prefs/p.xml is not; an
     * unreadable folder returns null and is skipped.
     */
    public void showDir(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }

        for (File f : files) {
            if (f.isDirectory()) {
                showDir(f);
            } else if (f.getAbsolutePath().contains("/cache/") || f.getAbsolutePath().contains("/files/")) //包含
            {
                Log.v("DDD==============>", f.getPath());
                cachePathList.add(f);
            }
        }
    }

    /**
     * Parses the archive and returns its label, or "" when it cannot be parsed. Setting both
     * source paths to the archive lets loadLabel read resources from that file.
     */
    public String getApkName(String archiveFilePath) {
        String versionName = "";
        PackageManager pm = this.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath,
                PackageManager.GET_ACTIVITIES);

        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = archiveFilePath;
            appInfo.publicSourceDir = archiveFilePath;
            versionName = appInfo.loadLabel(pm).toString();// 应用名称
        }


        return versionName;
    }

    /**
     * Same parsing as getApkName; returns null when the archive cannot be parsed, so that row
     * shows no icon.
     */
    private Drawable getApkIcon(String archiveFilePath) {
        Drawable drawable = null;
        PackageManager pm = this.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath,
                PackageManager.GET_ACTIVITIES);
        if (null != info) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = archiveFilePath;
            appInfo.publicSourceDir = archiveFilePath;
            drawable = pm.getApplicationIcon(appInfo);

        }

        return drawable;
    }

    /**
     * Builds four 2-second animators, each only if not built yet, so repeat calls reuse them. Two
     * rotate the image and the layout from 0 to 360 degrees and two fade them in from alpha 0 to
     * 1.
     */
    private void startPopsAnimTrans() {
        if (objectAnimatorX == null) {
            objectAnimatorX = ObjectAnimator.ofFloat(clearSuccessImg, "rotation", 0, 360);
            objectAnimatorX.setDuration(2000);
        }
        if (objectAnimatorAlpha == null) {
            objectAnimatorAlpha = ObjectAnimator.ofFloat(clearSuccessImg, "alpha", 0, 1);
            objectAnimatorAlpha.setDuration(2000);
        }
        if (objectAnimatorLL == null) {
            objectAnimatorLL = ObjectAnimator.ofFloat(clearSuccessLl, "alpha", 0, 1);
            objectAnimatorLL.setDuration(2000);
        }
        if (objectAnimatorLL2 == null) {
            objectAnimatorLL2 = ObjectAnimator.ofFloat(clearSuccessLl, "rotation", 0, 360);
            objectAnimatorLL2.setDuration(2000);
        }
        clearSuccessLl.setVisibility(View.VISIBLE);
        clearSuccessImg.setVisibility(View.VISIBLE);
    }
}
