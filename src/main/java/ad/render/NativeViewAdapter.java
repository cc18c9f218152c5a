/*
 * Hands back one fixed view as the rendered ad view: a() ignores its arguments and delegates to
 * h(), which passes the stored view to e before returning it, while c, d, f and i do nothing.
 */
package ad.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.iab.omid.library.inmobi.adsession.FriendlyObstructionPurpose;

import java.util.Map;

public final class NativeViewAdapter extends com.inmobi.media.q_2 {
	public final com.inmobi.media.o_2 adView;

	public NativeViewAdapter(com.inmobi.media.o_2 adView) {
		super(adView);
		this.adView = adView;
	}

	@Override
	public final View a(View v, ViewGroup vg, boolean nativeStrandAd) {
		return h();
	}

	@Override
	public final void c(byte viewClickAreaType) {

	}

	@Override
	public final void d(Context context, byte type) {

	}

	@Override
	public final void f(Map<View, FriendlyObstructionPurpose> map) {

	}

	@Override
	public final void i() {

	}

	@Override
	public final View h() {
		e(adView);
		return adView;
	}
}
