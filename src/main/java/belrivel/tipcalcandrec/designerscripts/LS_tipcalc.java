/*
 * Places three controls in one row at 85% of the screen height, centring them horizontally on 18%,
 * 50% and 82% of the width.
 */
package belrivel.tipcalcandrec.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_tipcalc{
	
	public static void LS_general(HashMap<String, ViewWrapper<?>> views,int maxX,int maxY,float scale)
	{
		
		// Subtracting half the current width centres it. With maxX 600 and width 120, left is
		// 300-60=240.
		views.get("btnadjust").setLeft((int)(0.5*maxX-views.get("btnadjust").getWidth()/2));
		views.get("btnreset").setLeft((int)(0.18*maxX-views.get("btnreset").getWidth()/2));
		views.get("tglround").setLeft((int)(0.82*maxX-views.get("tglround").getWidth()/2));
		views.get("btnadjust").setTop((int)(0.85*maxY));
		// This copies btnadjust's top, so btnadjust must be placed first.
		views.get("btnreset").setTop(views.get("btnadjust").getTop());
		views.get("tglround").setTop(views.get("btnadjust").getTop());
		
    }
}
