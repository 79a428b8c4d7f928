/*
 * Lists the files that FileManager returns for the "type" intent extra and lets the user tick rows
 * and delete them. onCreate picks the preference keys and title from type, binds an adapter over
 * the shared list and starts a background scan. The scan fills the list and then posts message 1
 * to the handler. The delete button removes ticked files, adds their bytes to sumsize and posts
 * message 2. The handler runs on the main thread; it refreshes the rows or shows the success
 * panel, and on message 2 it adds the deleted bytes to a per-day map and a running total saved in
 * preferences.
 */
package com.talvebex.cleangarbage.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.adapter.UnApkAdapter;
import com.talvebex.cleangarbage.bean.UnApkRvBean;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.FileManager;
import com.talvebex.cleangarbage.util.SpUtil;
import com.talvebex.cleangarbage.util.getWindows;
import com.xylx.sdk.sdk.RewardVideoAd;
import com.xylx.sdk.sdk.VideoInsert;
import com.xylx.sdk.utils.AdsId;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class DocActivity extends Activity {
    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.doc_rv)
    RecyclerView docRv;
    @BindView(R.id.doc_sum)
    TextView docSum;
    @BindView(R.id.doc_btn)
    Button docBtn;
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
    @BindView(R.id.doc_rl)
    RelativeLayout docRl;

    /**
     * Built over the same list instance, so rows added or removed in list appear after
     * notifyDataSetChanged.
     */
    UnApkAdapter adapter;
    // A Vector, because the scan thread adds rows while the main thread reads them.
    List<UnApkRvBean> list=new Vector<>();
    /**
     * Paths of ticked rows, rebuilt from scratch on each delete tap.
     */
    List<String>selectList=new ArrayList<>();

    /**
     * Set in onCreate from type: "DocDay"/"DocHistory" for type 0 and "ComDay"/"ComHistory"
     * otherwise.
     */
    String dayKey="";
    String historyKey="";
    /**
     * Bytes deleted per day, keyed by the yyyy/MM/dd date string; mapHistory is the all-time byte
     * total.
     */
    private Map<String, Long> mapDay;
    private long mapHistory;
    /**
     * Created during field setup on the main thread, so handleMessage runs there even though the
     * scan thread sends message 1.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                adapter.notifyDataSetChanged();
                // When the scan found files, the list stays on screen; the success panel appears
                // only for an empty scan.
                if (list.size()>0){
                    return;
                }
                docRv.setVisibility(View.GONE);
                docSum.setVisibility(View.GONE);
                docBtn.setVisibility(View.GONE);
                clearSuccessRv.setVisibility(View.VISIBLE);
                //启动旋转模块
                objectAnimatorX.start();
                objectAnimatorAlpha.start();
                objectAnimatorLL.start();
                objectAnimatorLL2.start();
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                //当前时间
                Date date = Calendar.getInstance().getTime();
                // The date string (yyyy/MM/dd) is the map key, while dayKey ("DocDay" or "ComDay")
                // is the preference key.
                String day=simpleDateFormat.format(date);
                //获取
                mapDay = SpUtil.getMap(DocActivity.this, dayKey);
                // Message 1 only reads the stored totals to show them, and nothing is written
                // back.
                mapHistory = SpUtil.getLong(DocActivity.this,historyKey,0);
                clearSuccessTv.setText("未发现手机垃圾");
                clearSuccessDayTv.setText("今日清理："+DataSize.getFormatSize(mapDay.getOrDefault(day, 0L)));
                clearSuccessHistoryTv.setText("历史清理："+DataSize.getFormatSize(mapHistory));
            }
            if (msg.what==2){
                docRv.setVisibility(View.GONE);
                docSum.setVisibility(View.GONE);
                docBtn.setVisibility(View.GONE);
                clearSuccessRv.setVisibility(View.VISIBLE);
                //启动旋转模块
                objectAnimatorX.start();
                objectAnimatorAlpha.start();
                objectAnimatorLL.start();
                objectAnimatorLL2.start();
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                //当前时间
                Date date = Calendar.getInstance().getTime();
                String day=simpleDateFormat.format(date);

                //获取
                mapDay = SpUtil.getMap(DocActivity.this, dayKey);
                // For example, a stored total of 1000 and sumsize 500 give 1500, which is then
                // saved under historyKey.
                mapHistory = SpUtil.getLong(DocActivity.this,historyKey,0)+sumsize;

                // Adds this run's bytes to today's entry under the date key (0 when it has none
                // yet), then writes the whole map back.
                mapDay.put(day,mapDay.getOrDefault(day,0L)+sumsize);
                //存入
                SpUtil.putMap(DocActivity.this,dayKey,mapDay);
                SpUtil.putLong(DocActivity.this,historyKey,mapHistory);
                clearSuccessTv.setText("成功清理"+DataSize.getFormatSize(sumsize)+"垃圾");
                clearSuccessHistoryTv.setText("历史清理："+DataSize.getFormatSize(mapHistory));
                // mapDay.get(day) is never null here, since the put above has just stored that
                // key.
                clearSuccessDayTv.setText("今天清理："+DataSize.getFormatSize(mapDay.get(day)));
                Log.v("DDD",DataSize.getFormatSize(sumsize)+"-----");
                // Constructed with the activity each time message 2 is handled, after the totals
                // are saved.
                new RewardVideoAd(DocActivity.this,DocActivity.this);
            }
        }
    };

    /**
     * True after a select-all tap, so the next tap on doc_sum unticks every row instead.
     */
    Boolean qx=false;
    /**
     * Bytes of the files deleted by this activity, added on each successful delete.
     */
    long sumsize=0;
    int type=0;

    ObjectAnimator objectAnimatorX;   //X顺时针
    ObjectAnimator objectAnimatorAlpha;   //清理完成图标透明度

    ObjectAnimator objectAnimatorLL;   //清理完成底部文字透明度
    ObjectAnimator objectAnimatorLL2;   //清理完成底部文字旋转
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(DocActivity.this);
        setContentView(R.layout.activity_doc);
        ButterKnife.bind(this);
        // A missing extra gives 0, which selects the Doc keys.
        type=getIntent().getIntExtra("type",0);
        if (type==0){
            dayKey="DocDay";
            historyKey="DocHistory";
            aTLName.setText("文档清理");
        }else{
            dayKey="ComDay";
            historyKey="ComHistory";
            aTLName.setText("压缩包清理");
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(DocActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter=new UnApkAdapter(R.layout.un_app_item_rv_layout,list);
        docRv.setLayoutManager(linearLayoutManager);
        docRv.setHasFixedSize(true);
        docRv.setNestedScrollingEnabled(false);
        docRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the ticked flag of the tapped row's bean, which the delete loop reads
                // later.
                if (list.get(position).getCb()){
                    list.get(position).setCb(false);
                }else {
                    list.get(position).setCb(true);
                }
            }
        });
        new VideoInsert(DocActivity.this,AdsId.newCsjId().getIns(),DocActivity.this);
        //准备清理完成动画
        startPopsAnimTrans();

        // The file scan runs off the main thread. Each path becomes an unticked bean with a name,
        // formatted size and date. Message 1 is posted only after the whole loop, so the adapter
        // is refreshed once.
        new Thread(new Runnable() {
            @Override
            public void run() {

                List<String>listWord= FileManager.getInstance(DocActivity.this).getFilesByType(type);
                for (int i=0;i<listWord.size();i++){
                    File file=new File(listWord.get(i));
                    UnApkRvBean unApkRvBean=new UnApkRvBean();
                    unApkRvBean.setCb(false);
                    unApkRvBean.setDrawable(getResources().getDrawable(R.mipmap.tool_word_img));
                    unApkRvBean.setName(file.getName());
                    unApkRvBean.setPath(listWord.get(i));
                    unApkRvBean.setSize(getApkSize(listWord.get(i)));
                    unApkRvBean.setTime(getApkTime(listWord.get(i)));
                    list.add(unApkRvBean);
                }
                Message message=handler.obtainMessage();
                message.what=1;
                handler.sendMessage(message);
            }
        }).start();
    }

    @OnClick({R.id.a_t_l_rl, R.id.doc_sum, R.id.doc_btn})
    public void onViewClicked(View view) {
        // Dispatches by id for the three views in @OnClick.
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.doc_sum:
                // Ticks or unticks every row depending on qx, changes the label to match and then
                // refreshes the adapter once.
                if (!qx){
                    qx=true;
                    docSum.setText("取消");
                    for (int i=0;i<list.size();i++){
                        list.get(i).setCb(true);
                    }
                }else {
                    qx=false;
                    docSum.setText("全选");
                    for (int i=0;i<list.size();i++){
                        list.get(i).setCb(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.doc_btn:
                // Walks the list and deletes each ticked file. For example, with ticked rows A and
                // B, A is deleted at i=0 and i goes to -1, so the loop's i++ returns to 0, where B
                // now sits.
                selectList.clear();
                for (int i=0;i<list.size();i++){
                    if (list.get(i).getCb()){
                        selectList.add(list.get(i).getPath());
                        Log.v("DDD",list.get(i).getPath());
                        File file=new File(list.get(i).getPath());

                        // Size is read before the delete below, since it cannot be read
                        // afterwards. Only files really deleted count and are dropped from the
                        // list; a ticked path that is gone or can't be deleted stays listed.
                        long size=file.length();
                        if (file.delete()){
                            sumsize+=size;
                            list.remove(i);
                            // the next item has moved into index i
                            i--;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Sent even when nothing was ticked or deleted, so the success panel shows with
                // whatever sumsize holds.
                Message message=handler.obtainMessage();
                message.what=2;
                handler.sendMessage(message);
                break;
        }
    }

    /**
     * Formats the byte count that available() reports on a freshly opened stream; if the file
     * cannot be opened the result stays empty, because the exception is swallowed.
     */
    public String getApkSize(String path){
        String apkSize = "";
        try (InputStream inputStream = new FileInputStream(path)) {
            apkSize = DataSize.getFormatSize(inputStream.available());

        }catch (Exception e){

        }
        return apkSize;
    }

    /**
     * Formats the file's last-modified time as yyyy/MM/dd; for a missing file File.lastModified
     * returns 0, which formats as the epoch date.
     */
    private String getApkTime(String path) {
        File fileApk = new File(path);
        @SuppressLint("SimpleDateFormat") android.icu.text.SimpleDateFormat simpleDateFormat = new android.icu.text.SimpleDateFormat("yyyy/MM/dd"); //这是一个格式
        return simpleDateFormat.format(fileApk.lastModified());//文件的最后修改时间
    }

    //旋转透明动画
    private void startPopsAnimTrans(){
        //角度旋转映射方法
        if (objectAnimatorX==null){
            // Each animator is created only while its field is null, so later calls reuse the
            // existing objects; all four run for 2000 ms.
            objectAnimatorX = ObjectAnimator.ofFloat(clearSuccessImg, "rotation", 0f, 360f);
            objectAnimatorX.setDuration(2000);
        }
        if (objectAnimatorAlpha==null){
            objectAnimatorAlpha = ObjectAnimator.ofFloat(clearSuccessImg, "alpha", 0f, 1f);
            objectAnimatorAlpha.setDuration(2000);        //动画时间
        }
        if (objectAnimatorLL==null){
            objectAnimatorLL = ObjectAnimator.ofFloat(clearSuccessLl, "alpha", 0f, 1f);
            objectAnimatorLL.setDuration(2000);        //动画时间
        }
        if (objectAnimatorLL2==null){
            objectAnimatorLL2 = ObjectAnimator.ofFloat(clearSuccessLl, "rotation", 0f, 360f);
            objectAnimatorLL2.setDuration(2000);        //动画时间
        }
        // Both views are made visible here but start at alpha 0 through the animators' starting
        // values only once those run.
        clearSuccessLl.setVisibility(View.VISIBLE);   //可视
        clearSuccessImg.setVisibility(View.VISIBLE);           //可视

    }
}
