/*
 * Binds each AppBean in the list to one row of the given layout. The row's icon, name, version,
 * size and check box are filled from the bean, and check-box clicks are registered with the
 * adapter, so its child-click listener receives them.
 */
package com.talvebex.cleangarbage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.bean.AppBean;

import java.util.List;

public class AppAdapter extends BaseQuickAdapter<AppBean, BaseViewHolder> {

    public AppAdapter(int layoutResId, List<AppBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppBean item) {
        helper.setImageDrawable(R.id.app_item_icon, item.getDrawable());
        helper.setText(R.id.app_item_name_tv, item.getName());
        helper.setText(R.id.app_item_version_tv, item.getVersion());
        helper.setText(R.id.app_item_size_tv, item.getSize());
        helper.setChecked(R.id.app_item_cb, item.getCb());
        helper.addOnClickListener(R.id.app_item_cb);
    }
}
