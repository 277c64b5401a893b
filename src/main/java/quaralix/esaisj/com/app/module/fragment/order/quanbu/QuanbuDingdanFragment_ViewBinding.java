/*
 * Binds QuanbuDingdanFragment's three @BindView fields to views looked up in a given root view,
 * and clears them again in unbind.
 */
package quaralix.esaisj.com.app.module.fragment.order.quanbu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class QuanbuDingdanFragment_ViewBinding implements Unbinder {
	private QuanbuDingdanFragment target;

	public QuanbuDingdanFragment_ViewBinding(QuanbuDingdanFragment target, View source) {
		this.target = target;

		// Each lookup throws, naming the field, if the id is missing or the view has another type.
		target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		QuanbuDingdanFragment target = this.target;
		// A second unbind throws, since the first call cleared target; nulling the fields drops
		// the fragment's view references.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.msv = null;
		target.rv = null;
		target.srl = null;
	}
}
