/*
 * Abstract base that only forwards its constructor argument to the superclass.
 */
package ad.render;

public abstract class BaseAdAdapter extends com.inmobi.media.q_2 {

	public BaseAdAdapter(com.inmobi.media.m1_2 ad) {
		super(ad);
	}
}
