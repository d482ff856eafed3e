/*
 * Server control for a rotation picker: two angles place a ball on a circular background, and the
 * static computeAngles maps a point back to a pair of angles. Setting either angle wraps it and
 * calls updateBallPosition, which projects the angles onto a sphere of radius 55 centred at (69,
 * 69). createControlTree renders a background div with the ball div inside, placed from that
 * position. renderClientScript attaches the client-side rotator only when the control is enabled.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.WebResourceHelper;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.pelvorix.server.internal.WebControlBase;

public class RotateControl
  extends WebControlBase
  implements IClientScriptControl
{
  private int angleX = 0;
  private int angleY = 0;
  private int rotateMode = 0;
  private Point ballPosition = new Point();
  public static final String ROTATE_BALLS_RESOURCE = "PelvoRix.WebForms.Internal.UI.rotateBalls.png";
  public static final String ROTATE_RESOURCE = "PelvoRix.WebForms.Internal.UI.rotate.png";
  /**
   * Assigned in the static block below: RADIUS 55 is the sphere used by both mappings, and half of
   * BALL_SIZE offsets the rendered ball.
   */
  private static int BALL_SIZE = 0;
  private static int RADIUS = 0;
  
  static
  {
    RADIUS = 55;
    BALL_SIZE = 10;
  }
  
  public RotateControl()
  {
    super();
    this.rotateMode = 1;
  }
  
  public int getAngleX()
  {
    return this.angleX;
  }
  
  public void setAngleX(int value)
  {
    // Values above 90 are shifted down by 360, so 300 becomes -60, while 90 and below are kept.
    // The ball is then moved to match.
    if (value > 90) {
      value -= 360;
    }
    this.angleX = value;
    updateBallPosition();
  }
  
  public int getAngleY()
  {
    return this.angleY;
  }
  
  public void setAngleY(int value)
  {
    // Same wrap as setAngleX: 270 becomes -90.
    if (value > 90) {
      value -= 360;
    }
    this.angleY = value;
    updateBallPosition();
  }
  
  public int getLayoutMode() { return getClientMode(); }

    public void setLayoutMode(int mode) { setClientMode(mode); }

  public int getClientMode()
  {
    return this.rotateMode;
  }
  
  public void setClientMode(int value)
  {
    this.rotateMode = value;
  }
  
  // Projects the current angles onto the sphere to place the ball.
  public void updateBallPosition()
  {
    double sinX = MathHelper.sin(MathUtil.toRadians(this.angleX));
    
    double cosX = MathHelper.cos(MathUtil.toRadians(this.angleX));
    

    // Angle Y is measured from 90, so cosY is 0 at angleY 0 and 1 at angleY 90.
    double cosY = MathHelper.cos(MathUtil.toRadians(90 - this.angleY));
    


    double r2 = RADIUS * RADIUS;
    

    // m is zero only when sinX² and cosY² are both 1, as at angleX 90 with angleY 90. In that case
    // x2 falls back to the full r2 rather than dividing by zero.
    double m = 1.0D - sinX * sinX * cosY * cosY;
    


    double x2 = m == 0.0D ? r2 : MathHelper.abs(r2 * cosY * cosY * cosX * cosX / m);
    


    // y2 is the squared radius left over, scaled by sin²X. At angleX 90 and angleY 0, x2 is 0 and
    // y2 is 3025, so y is 55.
    double y2 = MathHelper.abs((r2 - x2) * sinX * sinX);
    

    int x = (int)MathHelper.sqrt(x2);
    int y = (int)MathHelper.sqrt(y2);
    // Square roots lose the sign, so negative angles flip the offsets back. At angleX 0 and angleY
    // 90, x is 55 and the ball sits at (124, 69).
    if (this.angleY < 0) {
      x = -x;
    }
    if (this.angleX < 0) {
      y = -y;
    }
    int center_x = 69;
    int center_y = 69;
    this.ballPosition.setX(center_x + x);
    // Screen y grows downward, so the upward offset is subtracted from the centre. Angles 0 and 0
    // put the ball at (69, 69).
    this.ballPosition.setY(center_y - y);
  }
  
  // Converts a point inside the sphere into rotation angles.
  public static void computeAngles(RotationArgs arguments)
  {
    int center_x = arguments.width / 2;
    int center_y = arguments.height / 2;
    // Results are cleared first, so any point outside the radius-55 circle yields 0 and 0,
    // whatever angles RotationArgs was built with.
    arguments.resultAngleX = 0;
    arguments.resultAngleY = 0;
    
    double x = arguments.pointX - center_x;
    // y is flipped so that positive means above the centre, matching updateBallPosition.
    double y = center_y - arguments.pointY;
    
    double x2 = x * x;
    double y2 = y * y;
    
    double r2 = RADIUS * RADIUS;
    if (x2 + y2 <= r2)
    {

      // This is the point's depth on the sphere, sqrt(r² - x² - y²): 55 at the centre and 0 on the
      // rim.
      double cosX = MathHelper.sqrt(r2 - x2 - y2);
      


      double cosX2 = cosX * cosX;
      
      double sbX = MathHelper.sqrt(cosX2 + y2);
      double sxY = MathHelper.sqrt(cosX2 + x2);
      
      // The zero guards cover rim points. At x 55, y 0, sbX is 0 so angleX is 0, while sxY is 55,
      // asin(0) is 0 and angleY becomes 90, undoing the forward example. At the centre the result
      // is 0 and 0.
      if (sbX != 0.0D) {
        arguments.resultAngleX = ((int)MathHelper.round(MathUtil.toDegrees(MathHelper.acos(cosX / sbX))));
      } else {
        arguments.resultAngleX = 0;
      }
      if (sxY != 0.0D) {
        arguments.resultAngleY = (90 - (int)MathHelper.round(MathUtil.toDegrees(MathHelper.asin(cosX / sxY))));
      } else {
        arguments.resultAngleY = 0;
      }
      // Signs come back from the point's quadrant, as in the forward mapping.
      if (y < 0.0D) {
        arguments.resultAngleX = (-arguments.resultAngleX);
      }
      if (x < 0.0D) {
        arguments.resultAngleY = (-arguments.resultAngleY);
      }
      if (arguments.resultAngleX > 180) {
        arguments.resultAngleX -= 360;
      }
      if (arguments.resultAngleY > 180) {
        arguments.resultAngleY -= 360;
      }
    }
  }
  
  public void createControlTree()
  {
    HtmlDivControl panel = new HtmlDivControl("div");
    // The background and ball images are web resources looked up through the Chart type.
    panel.getStyle().addStyle(1, WebResourceHelper.GetWebResourceUrl(Type.fromClass(Chart.class), "PelvoRix.WebForms.Internal.UI.rotate.png"));
    panel.getStyle().addStyle(13, "138px");
    panel.getStyle().addStyle(11, "138px");
    panel.getStyle().addStyle(35, "relative");
    panel.setID(com.belnevo.sfxnet.System.String.concatJava((Object) getID(), (Object) "_panel"));
    
    HtmlDivControl ball = new HtmlDivControl("div");
    ball.getStyle().addStyle(1, WebResourceHelper.GetWebResourceUrl(Type.fromClass(Chart.class), "PelvoRix.WebForms.Internal.UI.rotateBalls.png"));
    

    // A disabled control gets a different ball class.
    ball.getAttributes().add("class", isEnabled() ? "CFXRotateBall" : "CFXRotateBallDisabled");
    

    ball.getStyle().addStyle(35, "absolute");
    // Each ball offset is the stored coordinate plus half of BALL_SIZE, so a position of (69, 69)
    // is written as 74px and 74px.
    ball.getStyle().addStyle(21, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.ballPosition.getX() + BALL_SIZE / 2) }));
    ball.getStyle().addStyle(39, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.ballPosition.getY() + BALL_SIZE / 2) }));
    ball.setID(com.belnevo.sfxnet.System.String.concatJava((Object) getID(), (Object) "_rotator"));
    panel.getControls().Add(ball);
    getControls().Add(panel);
  }
  
  public void writeInitScript(HtmlTextWriter writer, String id, String path) { renderClientScript(writer, id, path); }

  public void renderClientScript(HtmlTextWriter writer, String id, String baseId)
  {
    // A disabled control writes no script and keeps only its static markup.
    if (isEnabled()) {
      writer.write(com.belnevo.sfxnet.System.String.Format("var {1}rotator = PelvoRix.Ajax.RotateControl.create('{0}', '{1}','{2}','{3}', {4});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(getClientID()), com.belnevo.sfxnet.System.String.box(id), com.belnevo.sfxnet.System.String.box(getID()), com.belnevo.sfxnet.System.String.box(baseId), Int32.box(this.rotateMode) }));
    }
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from)
  {
    super._shallowCopyFrom((RotateControl)from);
    this.angleX = ((RotateControl)from).angleX;
    this.angleY = ((RotateControl)from).angleY;
    this.rotateMode = ((RotateControl)from).rotateMode;
    this.ballPosition.copyPoint(((RotateControl)from).ballPosition);
    return this;
  }
  
	@Override
	public void _initializeValueTypeFields() {
		super._initializeValueTypeFields();
		// Gives the instance a fresh Point in place of any earlier one.
		resetBallPosition();
	}
  
  public void resetBallPosition()
  {
    this.ballPosition = new Point();
  }
  
  public static class RotationArgs
  {
    public int pointX = 0;
    public int pointY = 0;
    public int width = 0;
    public int height = 0;
    public int resultAngleX = 0;
    public int resultAngleY = 0;
    
    /**
     * angleX and angleY seed the results, but computeAngles overwrites both.
     */
    public RotationArgs(int pointX, int pointY, int width, int height, int angleX, int angleY)
    {
      this.pointX = pointX;
      this.pointY = pointY;
      this.width = width;
      this.height = height;
      this.resultAngleX = angleX;
      this.resultAngleY = angleY;
    }
    
    public int getResultAngleX()
    {
      return this.resultAngleX;
    }
    
    public int getResultAngleY()
    {
      return this.resultAngleY;
    }
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
