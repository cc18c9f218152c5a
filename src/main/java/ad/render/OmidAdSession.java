/*
 * Declares the calls an Open Measurement ad session accepts: registering friendly obstructions,
 * binding a session context, setting state, starting video events with duration, volume and VAST
 * properties, and finishing.
 */
package ad.render;

import android.view.View;

import com.iab.omid.library.inmobi.adsession.AdSessionContext;
import com.iab.omid.library.inmobi.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.inmobi.adsession.media.VastProperties;

import java.util.Map;

public interface OmidAdSession {
	void addObstruction(View friendlyView, Map<View, FriendlyObstructionPurpose> friendlyObstructions, View obstructionView);

	void bindContext(AdSessionContext context);

	void setState(int state);

	void startVideoEvent(int event, int duration, float volume, VastProperties vastProperties);

	void finishSession();
}
