/*
 * Binds the views of the master map activity's layout to fields on that activity and routes clicks
 * on thirteen views to its onViewClicked method. The constructor looks up each view by id and
 * assigns the typed fields. It wires each clickable view to a debouncing listener and keeps that
 * view in a private field. unbind later uses those fields to detach the listeners, then clears
 * every field it assigned. The binding must be created once the layout is in place, and unbind may
 * run only once.
 */
package quaralix.esaisj.com.app.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class MasterMapActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MasterMapActivity target;

  /**
   * Each view* field below holds a clicked view only so unbind can remove its listener; some of
   * them have no matching field on the activity.
   */
  private View viewLlBack;

  private View viewAivMasterMap;

  private View viewAivMasterList;

  private View viewLlOperateInstruc;

  private View viewBtn1;

  private View viewBtn2;

  private View viewBtn3;

  private View viewLlResearch;

  private View viewLlToOld;

  private View viewLlToOrder;

  private View viewLinArea;

  private View viewLinFuwuleimu;

  private View viewLlSearch;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MasterMapActivity_ViewBinding(MasterMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses ButterKnife's required variants, which throw IllegalStateException when the
   * id is absent from source; the quoted text names the field and method for that error message.
   */
  public MasterMapActivity_ViewBinding(final MasterMapActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The view is resolved once and then cast, so one lookup serves both the activity field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener drops extra clicks that arrive while a click is still being
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, which must tell them apart by the
        // clicked view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tv_scroll_tip = Utils.findRequiredViewAsType(source, R.id.tv_scroll_tip, "field 'tv_scroll_tip'", TextView.class);
    target.bind_fuwuleimu = Utils.findRequiredViewAsType(source, R.id.bind_fuwuleimu, "field 'bind_fuwuleimu'", TextView.class);
    target.bind_chaxunchengshi = Utils.findRequiredViewAsType(source, R.id.bind_chaxunchengshi, "field 'bind_chaxunchengshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aiv_master_map, "field 'aiv_master_map' and method 'onViewClicked'");
    target.aiv_master_map = Utils.castView(view, R.id.aiv_master_map, "field 'aiv_master_map'", AppCompatImageView.class);
    viewAivMasterMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aiv_master_list, "field 'aiv_master_list' and method 'onViewClicked'");
    target.aiv_master_list = Utils.castView(view, R.id.aiv_master_list, "field 'aiv_master_list'", AppCompatImageView.class);
    viewAivMasterList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl_two = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'cl_two'", CoordinatorLayout.class);
    target.ll_two_bottom = Utils.findRequiredViewAsType(source, R.id.ll_two_bottom, "field 'll_two_bottom'", LinearLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    // This id is taken from the tuiconversation library's R class rather than the app's, so the
    // layout must include a view with that library id.
    target.ll_empty = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_local_count = Utils.findRequiredViewAsType(source, R.id.tv_local_count, "field 'tv_local_count'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // Left as a plain View with no cast, so any view type is accepted under this id.
    target.v_back_line = Utils.findRequiredView(source, R.id.v_back_line, "field 'v_back_line'");
    view = Utils.findRequiredView(source, R.id.ll_operate_instruc, "field 'll_operate_instruc' and method 'onViewClicked'");
    target.ll_operate_instruc = Utils.castView(view, R.id.ll_operate_instruc, "field 'll_operate_instruc'", LinearLayout.class);
    viewLlOperateInstruc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get only a click listener and no field on the activity, so the
    // activity cannot reach them once binding is done.
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onViewClicked'");
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'onViewClicked'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'onViewClicked'");
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_research, "method 'onViewClicked'");
    viewLlResearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_old, "method 'onViewClicked'");
    viewLlToOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_order, "method 'onViewClicked'");
    viewLlToOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_area, "method 'onViewClicked'");
    viewLinArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fuwuleimu, "method 'onViewClicked'");
    viewLinFuwuleimu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the work starts, so a repeated
    // call hits the exception below instead of nulling twice.
    MasterMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views so they are not kept after
    // the view hierarchy is gone.
    target.rv = null;
    target.ll_back = null;
    target.tv_scroll_tip = null;
    target.bind_fuwuleimu = null;
    target.bind_chaxunchengshi = null;
    target.aiv_master_map = null;
    target.aiv_master_list = null;
    target.cl_two = null;
    target.ll_two_bottom = null;
    target.ll_one = null;
    target.ll_empty = null;
    target.tv_local_count = null;
    target.ll_top = null;
    target.v_back_line = null;
    target.ll_operate_instruc = null;

    // The anonymous listeners hold the target, so removing them stops the views from keeping the
    // activity alive or forwarding clicks to it after unbind.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewAivMasterMap.setOnClickListener(null);
    viewAivMasterMap = null;
    viewAivMasterList.setOnClickListener(null);
    viewAivMasterList = null;
    viewLlOperateInstruc.setOnClickListener(null);
    viewLlOperateInstruc = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewLlResearch.setOnClickListener(null);
    viewLlResearch = null;
    viewLlToOld.setOnClickListener(null);
    viewLlToOld = null;
    viewLlToOrder.setOnClickListener(null);
    viewLlToOrder = null;
    viewLinArea.setOnClickListener(null);
    viewLinArea = null;
    viewLinFuwuleimu.setOnClickListener(null);
    viewLinFuwuleimu = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
