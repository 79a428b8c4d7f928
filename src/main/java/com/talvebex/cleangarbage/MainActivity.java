/*
 * Hosts the app's three main pages in a ViewPager tied to a bottom tab bar. On each creation it
 * also seeds the statistics that are stored through SpUtil. For each of eleven categories (Phone,
 * Clear, Wx, QQ, Apk, Img, Music, Video, Doc, Com and Big) it keeps a per-day map keyed by today's
 * yyyy/MM/dd date and a History running total. A day map is reset to hold only today at zero
 * whenever it is missing or has no entry for today. A History total is written only when it is
 * absent or zero. Finally a banner ad is attached to the main_banner container.
 */
package com.talvebex.cleangarbage;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.library.BottomBarLayout;
import com.talvebex.cleangarbage.fragment.HomeFragment;
import com.talvebex.cleangarbage.fragment.SetFragment;
import com.talvebex.cleangarbage.fragment.ToolFragment;
import com.talvebex.cleangarbage.util.SpUtil;
import com.talvebex.cleangarbage.util.getWindows;
import com.xylx.sdk.sdk.BannerAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends FragmentActivity {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.bbl)
    BottomBarLayout bbl;
    /**
     * Pages in pager order, read by index in fragmentAdapter: position 0 is HomeFragment, 1 is
     * ToolFragment and 2 is SetFragment.
     */
    private List<Fragment>pageLists;
    @BindView(R.id.main_banner)
    FrameLayout mainBanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //全面屏
        new getWindows(this);
        setContentView(R.layout.activity_main);
        // Binding must come before initData, which uses the injected vp and bbl fields; calling
        // initData first would hit null views.
        ButterKnife.bind(this);

        initData();
        //内存判断是否为第一次打开 是:初始化
        Date date=Calendar.getInstance().getTime();//获取日期时间
        SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd");//管理日期时间格式
        String today=df.format(date);//时间格式化
        // Template written whenever PhoneDay has to be reset: a single entry mapping today to 0.
        Map<String,Long>mapPhone=new HashMap<>();
        mapPhone.put(today,(long)0);
        // A null result is treated as no stored data, so the template is stored as the initial
        // map.
        if(SpUtil.getMap(this,"PhoneDay")==null) {
            SpUtil.putMap(this,"PhoneDay",mapPhone);
        }//如果没有数据则初始化
        else {
            // Reading today's entry doubles as the new-day check. If the stored map lacks today,
            // get returns null and toString throws a NullPointerException, which sends control to
            // the catch.
            try {
                Log.v("DDD", SpUtil.getMap(this, "PhoneDay").get(today).toString());
            }catch (Exception e){
                e.printStackTrace();
                // Replaces the whole map, so entries for earlier days are discarded and only today
                // at 0 remains.
                SpUtil.putMap(this,"PhoneDay",mapPhone);
                Log.v("DDD", SpUtil.getMap(this, "PhoneDay").toString());
            }
        }
        // getLong returns the default 0 when the key is absent, so this stores an explicit 0 in
        // that case; a non-zero running total is left untouched.
        if (SpUtil.getLong(this,"PhoneHistory",0)==0){
            SpUtil.putLong(this,"PhoneHistory",0);
        }


        // The same reset-on-new-day pattern repeats below for each remaining category, each with
        // its own Day map key and History total key.
        Map<String,Long>mapClear=new HashMap<>();
        mapClear.put(today,(long)0);
        if(SpUtil.getMap(this,"ClearDay")==null) {
            SpUtil.putMap(this,"ClearDay",mapClear);
        }//如果没有数据则初始化
        else {
            try {
                Log.v("DDD", SpUtil.getMap(this, "ClearDay").get(today).toString());
            }catch (Exception e){
                SpUtil.putMap(this,"ClearDay",mapClear);
            }
        }
        if (SpUtil.getLong(this,"ClearHistory",0)==0){
            SpUtil.putLong(this,"ClearHistory",0);
        }


        Map<String,Long>mapWX=new HashMap<>();
        mapWX.put(today,(long)0);
        if(SpUtil.getMap(this,"WxDay")==null) {
            SpUtil.putMap(this,"WxDay",mapWX);
        }//如果没有数据则初始化
        else {
            try {
                Log.v("DDD", SpUtil.getMap(this, "WxDay").get(today).toString());
            }catch (Exception e){
                SpUtil.putMap(this,"WxDay",mapClear);
            }
        }
        if (SpUtil.getLong(this,"WxHistory",0)==0){
            SpUtil.putLong(this,"WxHistory",0);
        }


        Map<String,Long>mapQQ=new HashMap<>();
        mapQQ.put(today,(long)0);
        if(SpUtil.getMap(this,"QQDay")==null) {
            SpUtil.putMap(this,"QQDay",mapQQ);
        }//如果没有数据则初始化
        else {
            try {
                Log.v("DDD", SpUtil.getMap(this, "QQDay").get(today).toString());
            }catch (Exception e){
                SpUtil.putMap(this,"QQDay",mapClear);
            }
        }
        if (SpUtil.getLong(this,"QQHistory",0)==0){
            SpUtil.putLong(this,"QQHistory",0);
        }


        Map<String,Long>mapApk=new HashMap<>();
        mapApk.put(today,(long)0);
        if(SpUtil.getMap(this,"ApkDay")==null) {
            SpUtil.putMap(this,"ApkDay",mapApk);
        }//如果没有数据则初始化
        else {
            try {
                Log.v("DDDApk", SpUtil.getMap(this, "ApkDay").get(today).toString());
            }catch (Exception e){
                e.printStackTrace();
                SpUtil.putMap(this,"ApkDay",mapApk);
            }
        }
        if (SpUtil.getLong(this,"ApkHistory",0)==0){
            SpUtil.putLong(this,"ApkHistory",0);
        }


        Map<String,Long>mapImg=new HashMap<>();
        mapImg.put(today,(long)0);
        if(SpUtil.getMap(this,"ImgDay")==null) {
            SpUtil.putMap(this,"ImgDay",mapImg);
        }//如果没有数据则初始化
        else {
            try {
                Log.v("DDD", SpUtil.getMap(this, "ImgDay").get(today).toString());
            }catch (Exception e){
                SpUtil.putMap(this,"ImgDay",mapClear);
            }
        }
        if (SpUtil.getLong(this,"ImgHistory",0)==0){
            SpUtil.putLong(this,"ImgHistory",0);
        }

        Map<String,Long>mapMusic=new HashMap<>();
        mapMusic.put(today,(long)0);
        if(SpUtil.getMap(this,"MusicDay")==null) {
            SpUtil.putMap(this,"MusicDay",mapMusic);
        }//如果没有数据则初始化
        else {
            try {
                Log.v("DDD", SpUtil.getMap(this, "MusicDay").get(today).toString());
            }catch (Exception e){
                SpUtil.putMap(this,"MusicDay",mapClear);
            }
        }
        if (SpUtil.getLong(this,"MusicHistory",0)==0){
            SpUtil.putLong(this,"MusicHistory",0);
        }


        Map<String,Long>mapVideo=new HashMap<>();
        mapVideo.put(today,(long)0);
        if(SpUtil.getMap(this,"VideoDay")==null) {
            SpUtil.putMap(this,"VideoDay",mapVideo);
        }//如果没有数据则初始化
        else {
            try {
                Log.v("DDD", SpUtil.getMap(this, "VideoDay").get(today).toString());
            }catch (Exception e){
                SpUtil.putMap(this,"VideoDay",mapClear);
            }
        }
        if (SpUtil.getLong(this,"VideoHistory",0)==0){
            SpUtil.putLong(this,"VideoHistory",0);
        }


        Map<String,Long>mapDoc=new HashMap<>();
        mapDoc.put(today,(long)0);
        if(SpUtil.getMap(this,"DocDay")==null) {
            SpUtil.putMap(this,"DocDay",mapDoc);
        }//如果没有数据则初始化
        else {
            try {
                Log.v("DDD", SpUtil.getMap(this, "DocDay").get(today).toString());
            }catch (Exception e){
                SpUtil.putMap(this,"DocDay",mapClear);
            }
        }
        if (SpUtil.getLong(this,"DocHistory",0)==0){
            SpUtil.putLong(this,"DocHistory",0);
        }


        Map<String,Long>mapCompress=new HashMap<>();
        mapCompress.put(today,(long)0);
        if(SpUtil.getMap(this,"ComDay")==null) {
            SpUtil.putMap(this,"ComDay",mapCompress);
        }//如果没有数据则初始化
        else {
            try {
                Log.v("DDD", SpUtil.getMap(this, "ComDay").get(today).toString());
            }catch (Exception e){
                SpUtil.putMap(this,"ComDay",mapClear);
            }
        }
        if (SpUtil.getLong(this,"ComHistory",0)==0){
            SpUtil.putLong(this,"ComHistory",0);
        }


        Map<String,Long>mapBig=new HashMap<>();
        mapBig.put(today,(long)0);
        if(SpUtil.getMap(this,"BigDay")==null) {
            SpUtil.putMap(this,"BigDay",mapBig);
        }//如果没有数据则初始化
        else {
            try {
                Log.v("DDD", SpUtil.getMap(this, "BigDay").get(today).toString());
            }catch (Exception e){
                SpUtil.putMap(this,"BigDay",mapClear);
            }
        }
        if (SpUtil.getLong(this,"BigHistory",0)==0){
            SpUtil.putLong(this,"BigHistory",0);
        }



        //Banner
        FrameLayout bannerContain=this.findViewById(R.id.main_banner);
        // Runs after setContentView so that main_banner can be found; BannerAd receives the
        // activity twice, along with that container.
        new BannerAd(this,bannerContain,this);


    }

    /**
     * Builds the fixed three-page list and wires it into the pager and bottom bar; it must run
     * after ButterKnife.bind.
     */
    private void initData() {
        pageLists=new ArrayList<>();
        pageLists.add(new HomeFragment());
        pageLists.add(new ToolFragment());
        pageLists.add(new SetFragment());
        // The adapter serves fragments straight from pageLists, so the list has to be filled
        // before this call.
        vp.setAdapter(new fragmentAdapter(getSupportFragmentManager()));
        bbl.setViewPager(vp);
        bbl.setSmoothScroll(false);
    }
    /**
     * An inner class so it can read the activity's pageLists directly. It returns the same
     * Fragment instances each time, and getCount is 3 once initData has added all three.
     */
    public class fragmentAdapter extends FragmentPagerAdapter{
        public fragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions from 0 to getCount()-1, so the position indexes
            // pageLists directly.
            return pageLists.get(position);
        }

        @Override
        public int getCount() {
            return pageLists.size();
        }
    }
}
