/*
 * Binds VodSeriesView's info and lead labels and their contents, poster, title, season tab list
 * and episode grid by id from a source view. Each lookup requires the view to exist with the
 * expected type, so a layout lacking one fails at bind time instead of later. unbind nulls all
 * eight fields and works only once.
 */
package com.cylera.soluiptv.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class VodSeriesView_ViewBinding implements Unbinder {
  private VodSeriesView target;

  /**
   * The strings name the fields in the error raised when a required view is missing or has another
   * type.
   */
  public VodSeriesView_ViewBinding(VodSeriesView target, View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.lead = Utils.findRequiredViewAsType(source, R.id.tv_lead, "field 'lead'", TextView.class);
    target.infoContent = Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'infoContent'", TextView.class);
    target.tvLead = Utils.findRequiredViewAsType(source, R.id.tv_lead_content, "field 'tvLead'", TextView.class);
    target.seriesLogo = Utils.findRequiredViewAsType(source, R.id.series_logo, "field 'seriesLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.gvItem = Utils.findRequiredViewAsType(source, R.id.gv_item, "field 'gvItem'", GridView.class);
  }

  @Override
  public void unbind() {
    VodSeriesView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the child views held by the unbound target.
    target.info = null;
    target.lead = null;
    target.infoContent = null;
    target.tvLead = null;
    target.seriesLogo = null;
    target.tvTitle = null;
    target.rvMenu = null;
    target.gvItem = null;
  }
}
