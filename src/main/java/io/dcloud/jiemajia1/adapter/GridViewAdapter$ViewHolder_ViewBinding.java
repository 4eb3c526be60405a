/*
 * Binds the three cell views of a GridViewAdapter.ViewHolder: the constructor finds each id in the
 * source view and assigns it to the holder's field, failing if a view is missing or has the wrong
 * type. unbind nulls those fields and drops the holder.
 */
package io.dcloud.jiemajia1.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.jiemajia1.R;

public class GridViewAdapter$ViewHolder_ViewBinding<T extends GridViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GridViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.gridIv = Utils.findRequiredViewAsType(source, R.id.grid_iv, "field 'gridIv'", ImageView.class);
    target.gridTv = Utils.findRequiredViewAsType(source, R.id.grid_tv, "field 'gridTv'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridIv = null;
    target.gridTv = null;
    target.llBg = null;

    this.target = null;
  }
}
