/*
 * Fills MainActivity1's viewPager and tabLayout fields from views in source, looked up by id as
 * required views of the given types. unbind() sets both fields back to null. It works once: a
 * second call throws IllegalStateException because target has been cleared.
 */
package io.dcloud.jiemajia1.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.jiemajia1.R;
import io.dcloud.jiemajia1.view.NoToucherViewPager;

public class MainActivity1_ViewBinding<T extends MainActivity1> implements Unbinder {
    protected T target;

    public MainActivity1_ViewBinding(T target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoToucherViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.tabLayout = null;

        this.target = null;
    }
}
