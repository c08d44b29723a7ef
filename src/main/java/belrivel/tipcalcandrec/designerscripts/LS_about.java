/*
 * Lays out the about screen by looking up each view by name in the map and sizing or placing it as
 * a fraction of the screen width maxX and height maxY. Some steps read a size or position set by
 * an earlier step, so their order matters.
 */
package belrivel.tipcalcandrec.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_about{
	
	public static void LS_general(HashMap<String, ViewWrapper<?>> views,int maxX,int maxY,float scale)
	{
		
		views.get("lbltitle").setTop((int)(0.05*maxY));
		views.get("lbltitle").setLeft((int)(0.1*maxX));
		views.get("lbltitle").setWidth((int)(0.9*maxX-0.1*maxX));
		// Centres the label on 22% of maxY using the height it already has. With maxY 800 and
		// height 40, top is 176-20=156.
		views.get("lblversion").setTop((int)(0.22*maxY-views.get("lblversion").getHeight()/2));
		views.get("imglogo").setLeft((int)(0.1*maxX));
		// With maxX 480 the logo becomes 120 px high, and the next line copies that into the
		// width.
		views.get("imglogo").setHeight((int) (0.25 * maxX)); //Height = Width
        views.get("imglogo").setWidth(views.get("imglogo").getHeight());
		// The height must be set before this line so that the centring uses the new height.
		views.get("imglogo").setTop((int)(0.22*maxY-views.get("imglogo").getHeight()/2));
		
		views.get("lblversion").setLeft((int)(0.45*maxX));
        views.get("lblversion").setWidth((int)(0.7*maxX-0.45*maxX));
		// This copies the top that lblversion got above, so both labels sit in one row.
		views.get("lblversionnumber").setTop(views.get("lblversion").getTop());
		views.get("lblversionnumber").setLeft((int)(0.7*maxX));
        views.get("lblversionnumber").setWidth((int)(0.9*maxX-0.7*maxX));
        
		views.get("lblcontact").setLeft((int)(0.05*maxX));
        views.get("lblcontact").setWidth((int)(0.95*maxX-0.05*maxX));
        views.get("lblcontact").setTop((int)(0.49*maxY));
		
		views.get("lblemail").setLeft((int)(0.05*maxX));
        views.get("lblemail").setWidth((int)(0.95*maxX-0.05*maxX));
        views.get("lblemail").setTop((int)(0.62*maxY));
        
        
		views.get("lblauthor").setLeft((int)(0.05*maxX));
        views.get("lblauthor").setWidth((int)(0.95*maxX-0.05*maxX));
        views.get("lblauthor").setTop((int)(0.31*maxY));
        
		views.get("lbltext").setTop((int)(0.73*maxY));
        views.get("lbltext").setHeight((int)(0.98*maxY-0.73*maxY));

    }
}
