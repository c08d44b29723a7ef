// Stand-in for the ad view add-on (anywheresoftware.b4a.admobwrapper.AdViewWrapper): there is no
// ad service here, so it is an empty grey box that loads nothing and raises no event.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public void Initialize(BA ba, String eventName, String publisherId) {
		setObject(new View(ba.context));
		getObject().setBackgroundColor(Color.LTGRAY);
	}

	public void LoadAd() {
	}
}
