/*
 * Home tab. On creation it inflates its layout, binds views through ButterKnife and gives the
 * round view a maximum and a current value derived from storage sizes. Each of five tappable
 * entries first checks that both external-storage read and write permissions are granted. If both
 * are granted, it starts the matching screen; the home_wx_rl and home_qq_rl entries share
 * WXActivity and differ only in a "type" extra. Otherwise it calls
 * qx.PermissionUtils.isGrantExternalRW with the activity and the value 1 and starts nothing.
 */
package com.talvebex.cleangarbage.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.activity.AppActivity;
import com.talvebex.cleangarbage.activity.ClearActivity;
import com.talvebex.cleangarbage.activity.PhoneActivity;
import com.talvebex.cleangarbage.activity.WXActivity;
import com.talvebex.cleangarbage.util.ToolUtils;
import com.talvebex.cleangarbage.util.qx;
import com.talvebex.cleangarbage.view.HomeRoundView;

public class HomeFragment extends Fragment {

    @BindView(R.id.home_clear_btn)
    Button homeClearBtn;
    @BindView(R.id.home_wx_rl)
    RelativeLayout homeWxRl;
    @BindView(R.id.home_phone_rl)
    RelativeLayout homePhoneRl;
    @BindView(R.id.home_qq_rl)
    RelativeLayout homeQqRl;
    @BindView(R.id.home_app_rl)
    RelativeLayout homeAppRl;
    @BindView(R.id.home_round_tv)
    HomeRoundView homeRoundTv;

    /**
     * Shared by every branch of onViewClicked and overwritten on each tap, so it holds only the
     * last intent built.
     */
    Intent intent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before the storage lines below, because homeRoundTv stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);
        //计算手机储存
        homeRoundTv.setMax(ToolUtils.getInternalTotalSpace()/1024/1024);
        // Free space of the external storage directory comes in bytes and is divided twice by 1024
        // with truncation, giving MiB; for example, 8,589,934,592 bytes becomes 8192. The line
        // above passes ToolUtils.getInternalTotalSpace() through the same division to setMax, so
        // both values share a unit only if that method also returns bytes.
        homeRoundTv.setCurrentStep(Environment.getExternalStorageDirectory().getFreeSpace()/1024/1024);
        return view;
    }

    @OnClick({R.id.home_clear_btn, R.id.home_wx_rl, R.id.home_phone_rl, R.id.home_qq_rl, R.id.home_app_rl})
    public void onViewClicked(View view) {
        // Both flags are declared once and reassigned in each case. The non-short-circuit & still
        // evaluates both checks, and if either is denied the permission branch runs.
        boolean writeGranted, readGranted;
        // Each case repeats the same permission check before building its intent. A new entry
        // needs both its id in the @OnClick list above and a case here.
        switch (view.getId()) {
            case R.id.home_clear_btn:
                writeGranted = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                readGranted = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (writeGranted & readGranted) {
                    intent = new Intent(getContext(), ClearActivity.class);
                    startActivity(intent);
                } else {
                    // Nothing is started on this path, and this method does not resume the
                    // navigation, so the user has to tap again after granting.
                    qx.PermissionUtils.isGrantExternalRW(getActivity(), 1);
                }
                break;
            case R.id.home_wx_rl:
                writeGranted = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                readGranted = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (writeGranted & readGranted) {
                    intent = new Intent(getContext(), WXActivity.class);
                    // The extra is the string "1" here and "2" for home_qq_rl, so WXActivity has
                    // to read it as a String extra; reading it as an int would fall back to the
                    // default.
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(), 1);
                }
                break;
            case R.id.home_phone_rl:
                writeGranted = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                readGranted = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (writeGranted & readGranted) {
                    intent = new Intent(getContext(), PhoneActivity.class);
                    startActivity(intent);
                } else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(), 1);
                }
                break;
            case R.id.home_qq_rl:
                writeGranted = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                readGranted = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (writeGranted & readGranted) {
                    intent = new Intent(getContext(), WXActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(), 1);
                }
                break;
            case R.id.home_app_rl:
                writeGranted = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                readGranted = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (writeGranted & readGranted) {
                    intent = new Intent(getContext(), AppActivity.class);
                    startActivity(intent);
                } else {
                    qx.PermissionUtils.isGrantExternalRW(getActivity(), 1);
                }
                break;
        }
    }
}
