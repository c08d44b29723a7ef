/*
 * Places three buttons in one row at 85% of the screen height, centring them horizontally on 18%,
 * 50% and 82% of the width.
 */
package belrivel.tipcalcandrec.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_adjustindamount{
	
	public static void LS_general(HashMap<String, ViewWrapper<?>> views,int maxX,int maxY,float scale)
	{
		
		// Subtracting half the button's current width centres it. With maxX 480 and width 100,
		// left is 240-50=190.
		views.get("btnrecalc").setLeft((int)(0.5*maxX-views.get("btnrecalc").getWidth()/2));
		views.get("btnreset").setLeft((int)(0.18*maxX-views.get("btnreset").getWidth()/2));
		views.get("btnunlockall").setLeft((int)(0.82*maxX-views.get("btnunlockall").getWidth()/2));
		views.get("btnreset").setTop((int)(0.85*maxY));
		// This copies btnreset's top, so btnreset must be placed first.
		views.get("btnrecalc").setTop(views.get("btnreset").getTop());
		views.get("btnunlockall").setTop(views.get("btnreset").getTop());
		
    }
}
