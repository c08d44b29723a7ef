// Stand-in for the runtime library's image view (anywheresoftware.b4a.objects.ImageViewWrapper).
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
