/*
 * Connects HomeFragment's @BindView fields to the views in its layout and wires info_del's tap to
 * onClick. ButterKnife.bind creates it during the fragment's view creation and returns it as the
 * Unbinder the fragment keeps. Each lookup uses ButterKnife's required-view helpers, which throw
 * when the id is absent or the view has another type.
 */
package io.dcloud.jiemajia1.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import io.dcloud.jiemajia1.R;
import io.dcloud.jiemajia1.view.MyGridView;
import io.dcloud.jiemajia1.view.MyRecycleView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View infoDelView;

  /**
   * target is kept for unbind. infoDelView is stored only so unbind can detach its listener.
   */
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.convenBanner = Utils.findRequiredViewAsType(source, R.id.conven_banner, "field 'convenBanner'", ConvenientBanner.class);
    target.homeInfo = Utils.findRequiredViewAsType(source, R.id.home_info, "field 'homeInfo'", ViewFlipper.class);
    target.gridiew = Utils.findRequiredViewAsType(source, R.id.gridiew, "field 'gridiew'", MyGridView.class);
    target.horScrollview = Utils.findRequiredViewAsType(source, R.id.hor_scrollview, "field 'horScrollview'", HorizontalScrollView.class);
    target.recylcleView = Utils.findRequiredViewAsType(source, R.id.recylcleView, "field 'recylcleView'", MyRecycleView.class);
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", LinearLayout.class);
    target.shenQNum = Utils.findRequiredViewAsType(source, R.id.shen_q_num, "field 'shenQNum'", TextView.class);
    target.homeRlTitle = Utils.findRequiredViewAsType(source, R.id.home_rl_title, "field 'homeRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.info_del, "field 'infoDel' and method 'onClick'");
    target.infoDel = Utils.castView(view, R.id.info_del, "field 'infoDel'", LinearLayout.class);
    infoDelView = view;
    // Taps pass through ButterKnife's debouncing listener before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenBanner = null;
    target.homeInfo = null;
    target.gridiew = null;
    target.horScrollview = null;
    target.recylcleView = null;
    target.llScrollview = null;
    target.shenQNum = null;
    target.homeRlTitle = null;
    target.infoDel = null;
    target.flipper = null;

    infoDelView.setOnClickListener(null);
    infoDelView = null;

    this.target = null;
  }
}
