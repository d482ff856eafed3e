/*
 * A chart property page that edits general chart settings: axes style, stacking, smooth text,
 * background and highlight colors, palette, clustering, 3D view and the X and Y rotation angles.
 * initialize binds the chart. The controls are built the first time the page becomes visible with
 * no children, and loadChartSettings then copies the chart's current state into them; applyChanges
 * writes the controls back to the chart and repaints it. The xAngle and yAngle fields are the
 * shared rotation state: the spin boxes, the drag handler and applyChanges read or write them,
 * while updateRotationOffsets turns them into ballOffset, which the paint and mouse-down handlers
 * use. updateThreeDState enables the 3D controls only as far as the chart's permissions and
 * gallery flags allow, and custom serialization writes fields in a fixed order that readObject
 * mirrors.
 */
package com.belnevo.pelvorix.desktop.internal.Internal.UI;

import com.belnevo.pelvorix.desktop.internal.AllowChanges;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Attributes3D;
import com.belnevo.pelvorix.desktop.internal.AxesStyle;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ChartContext;
import com.belnevo.pelvorix.desktop.internal.CommandCallback;
import com.belnevo.pelvorix.desktop.internal.ChangeNotifier;
import com.belnevo.pelvorix.desktop.internal.AngleMath;
import com.belnevo.pelvorix.desktop.internal.RenderState;
import com.belnevo.pelvorix.desktop.internal.CommandCollection;
import com.belnevo.pelvorix.desktop.internal.CommandListControl;
import com.belnevo.pelvorix.desktop.internal.CommandComboImage;
import com.belnevo.pelvorix.desktop.internal.CommandId;
import com.belnevo.pelvorix.desktop.internal.ResourceAccessor;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper;
import com.belnevo.pelvorix.desktop.internal.PropertyBehavior;
import com.belnevo.pelvorix.desktop.internal.Stacked;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DrawItemStateKind;
import com.belnevo.sfxnet.internal.ComboBoxControl;
import com.belnevo.sfxnet.internal.CheckBoxControl;
import com.belnevo.sfxnet.internal.CheckStateKind;
import com.belnevo.sfxnet.internal.ControlException;
import com.belnevo.sfxnet.internal.ConversionHelper;
import com.belnevo.sfxnet.internal.DrawItemArgs;
import com.belnevo.sfxnet.internal.DrawItemHandler;
import com.belnevo.sfxnet.internal.DrawMode;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.GroupControl;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Label;
import com.belnevo.sfxnet.internal.MouseArgs;
import com.belnevo.sfxnet.internal.MouseHandler;
import com.belnevo.sfxnet.internal.UpDownControl;
import com.belnevo.sfxnet.internal.PaintArgs;
import com.belnevo.sfxnet.internal.PaintHandler;
import com.belnevo.sfxnet.internal.PictureBox;
import com.belnevo.sfxnet.internal.PictureBoxSizeMode;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class GeneralPage extends PropertyBehavior implements Serializable
{
  /**
   * Writes a leading zero byte and then the host, the controls and the rotation state in a fixed
   * order. readObject reads them back in exactly this sequence, so any field added, removed or
   * moved here must change there at the same position. chart and chartHelper are not written.
   */
  private void writeObject (ObjectOutputStream objectOutputStream) throws IOException 
  { objectOutputStream.write (0);
    objectOutputStream.writeObject (this.host);
    objectOutputStream.writeObject (this.colorsGroup);
    objectOutputStream.writeObject (this.effectsGroup);
    objectOutputStream.writeObject (this.axesLabel);
    objectOutputStream.writeObject (this.axesCombo);
    objectOutputStream.writeObject (this.stackedLabel);
    objectOutputStream.writeObject (this.stackedCombo);
    objectOutputStream.writeObject (this.view3DCheck);
    objectOutputStream.writeObject (this.clusterCheck);
    objectOutputStream.writeObject (this.rotatedCheck);
    objectOutputStream.writeObject (this.insideColorLabel);
    objectOutputStream.writeObject (this.backColorLabel);
    objectOutputStream.writeObject (this.paletteLabel);
    objectOutputStream.writeObject (this.paletteCombo);
    objectOutputStream.writeObject (this.backColorCombo);
    objectOutputStream.writeObject (this.insideColorCombo);
    objectOutputStream.writeObject (this.rotatePicture);
    objectOutputStream.writeObject (this.group3D);
    objectOutputStream.writeObject (this.xAngleLabel);
    objectOutputStream.writeObject (this.xAngleSpin);
    objectOutputStream.writeObject (this.yAngleLabel);
    objectOutputStream.writeObject (this.yAngleSpin);
    objectOutputStream.writeObject (this.smoothCheck);
    objectOutputStream.writeObject (this.radius);
    objectOutputStream.writeObject (this.xAngle);
    objectOutputStream.writeObject (this.yAngle);
    objectOutputStream.writeObject (this.rotateBallsImage);
    objectOutputStream.writeObject (this.ballOffset);
    objectOutputStream.writeObject (this.ballSize);
    objectOutputStream.writeObject (this.rotating);
  }
  
  /**
   * Mirrors writeObject: it consumes the leading byte, gives the value holders fresh objects, then
   * reads each field with a cast in the written order. A type mismatch fails at the cast, and a
   * swap between fields of the same type silently mixes them up. chart and chartHelper are never
   * assigned here, so a deserialized page needs initialize before loadChartSettings or
   * applyChanges can reach the chart.
   */
  private void readObject (ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException
  { @SuppressWarnings("unused")
    int i=objectInputStream.readByte ();
    resetFields ();
    this.host=(ResourceSet)objectInputStream.readObject ();
    this.colorsGroup=(GroupControl)objectInputStream.readObject ();
    this.effectsGroup=(GroupControl)objectInputStream.readObject ();
    this.axesLabel=(Label)objectInputStream.readObject ();
    this.axesCombo=(CommandListControl)objectInputStream.readObject ();
    this.stackedLabel=(Label)objectInputStream.readObject ();
    this.stackedCombo=(CommandListControl)objectInputStream.readObject ();
    this.view3DCheck=(CheckBoxControl)objectInputStream.readObject ();
    this.clusterCheck=(CheckBoxControl)objectInputStream.readObject ();
    this.rotatedCheck=(CheckBoxControl)objectInputStream.readObject ();
    this.insideColorLabel=(Label)objectInputStream.readObject ();
    this.backColorLabel=(Label)objectInputStream.readObject ();
    this.paletteLabel=(Label)objectInputStream.readObject ();
    this.paletteCombo=(ComboBoxControl)objectInputStream.readObject ();
    this.backColorCombo=(CommandComboImage)objectInputStream.readObject ();
    this.insideColorCombo=(CommandComboImage)objectInputStream.readObject ();
    this.rotatePicture=(PictureBox)objectInputStream.readObject ();
    this.group3D=(GroupControl)objectInputStream.readObject ();
    this.xAngleLabel=(Label)objectInputStream.readObject ();
    this.xAngleSpin=(UpDownControl)objectInputStream.readObject ();
    this.yAngleLabel=(Label)objectInputStream.readObject ();
    this.yAngleSpin=(UpDownControl)objectInputStream.readObject ();
    this.smoothCheck=(CheckBoxControl)objectInputStream.readObject ();
    this.radius=(Int32)objectInputStream.readObject ();
    this.xAngle=(Int32)objectInputStream.readObject ();
    this.yAngle=(Int32)objectInputStream.readObject ();
    this.rotateBallsImage=(Bitmap)objectInputStream.readObject ();
    this.ballOffset=(PointD)objectInputStream.readObject ();
    this.ballSize=(Int32)objectInputStream.readObject ();
    this.rotating=(Boolean)objectInputStream.readObject ();
  }

  /**
   * Fixed stream version for this class; streams are only compatible while the write and read
   * order above also stays the same.
   */
  private static final long serialVersionUID = -962840033;
  /**
   * Resource source given to the constructor; createControls wraps it in a ResourceAccessor to
   * look up each control's resources by name.
   */
  private ResourceSet host=null;
  /**
   * chart and chartHelper refer to the same object, set in initialize: chart is used for chart
   * settings, chartHelper for localize and getColorAt.
   */
  private Chart chart=null;
  private ChartContext chartHelper=null;
  private GroupControl colorsGroup=null;
  private GroupControl effectsGroup=null;
  private Label axesLabel=null;
  private CommandListControl axesCombo=null;
  private Label stackedLabel=null;
  private CommandListControl stackedCombo=null;
  private CheckBoxControl view3DCheck=null;
  private CheckBoxControl clusterCheck=null;
  private CheckBoxControl rotatedCheck=null;
  private Label insideColorLabel=null;
  private Label backColorLabel=null;
  private Label paletteLabel=null;
  private ComboBoxControl paletteCombo=null;
  private CommandComboImage backColorCombo=null;
  private CommandComboImage insideColorCombo=null;
  private PictureBox rotatePicture=null;
  private GroupControl group3D=null;
  private Label xAngleLabel=null;
  private UpDownControl xAngleSpin=null;
  private Label yAngleLabel=null;
  private UpDownControl yAngleSpin=null;
  private CheckBoxControl smoothCheck=null;
  /**
   * Radius in pixels of the rotation sphere, set in createControls from 55 passed through
   * RenderState.scaleToDpi. The drag math rejects points outside it, and updateRotationOffsets
   * keeps the ball within it.
   */
  private Int32 radius=new Int32 (0);
  /**
   * Current rotation angles in degrees, shared by the spin boxes, the drag handler, the paint
   * handler and applyChanges, which copies them to Attributes3D.
   */
  private Int32 xAngle=new Int32 (0);
  private Int32 yAngle=new Int32 (0);
  /**
   * Ball image strip drawn by pictureRotate_Paint; its height sets ballSize.
   */
  private Bitmap rotateBallsImage=null;
  /**
   * Centre of the ball in rotatePicture pixel coordinates, computed by updateRotationOffsets and
   * used both to draw the ball and to hit-test a mouse-down.
   */
  private PointD ballOffset = new PointD();
  /**
   * Side length of one square ball frame, taken from the image height.
   */
  private Int32 ballSize = new Int32 (0);
  /**
   * True only between a mouse-down on the ball and the next mouse-up; pictureRotate_MouseMove
   * ignores moves while it is false.
   */
  private Boolean  rotating = new Boolean (false);
  
  /**
   * Only stores the resource host and clears the ball offset; no controls exist until the page is
   * first shown.
   */
  public GeneralPage (ResourceSet propertyHost)
  { this.host=propertyHost;
    this.ballOffset.clear ();
  }

  @Override
  public void initialize(Object objectOfPage, CommandCallback selectedElement, PropertyFrame frame)
  { this.chart=(Chart)objectOfPage;
    this.chartHelper=this.chart;
    setText(this.chartHelper.localize(new String ("General")));  
  }	
  
  @Override
  public Boolean isValid()
  { return new Boolean (true);
  }

  @Override
  protected void onVisibleChanged(EventArgs e)
  { if (this.isVisible ().mValue == true 
     && Int32.equal (this.getControls ().getCount (), new Int32(0)).mValue == true)
        createControls ();
  }

  /**
   * Creates every control from named resources and sets the spin ranges and rotation images. It
   * then groups the controls into three panels, wires the event handlers and finally loads the
   * chart's settings, all while layout is suspended.
   */
  private void createControls () 
  { suspendLayout ();
    ResourceAccessor frameContext = new ResourceAccessor (this.host, Type.fromClass (GeneralPage.class));
    CommandCollection commandCollection=this.chart.getCommands ();
    // loadChartSettings and applyChanges treat the selected index of the axes and stacked combos
    // directly as an AxesStyle or Stacked value, so item order must follow those values. The
    // numeric argument built here is the difference between AxesNone's (for stacked, StackedNo's)
    // value and FirstPredefined's.
    this.axesCombo=PropertyFrame.createCommandComboBox (
      frameContext.getResources (), new String ("cbAxes"), commandCollection, Int32.negate (new Int32 (1)).copy (),
        Int32.subtract (CommandId.Underlying.toInt32 (CommandId.AxesNone.mUnderlyingValue), CommandId.Underlying.toInt32 (CommandId.FirstPredefined.mUnderlyingValue)).copy (), 
        Int32.negate (new Int32 (1)).copy ());
    this.axesLabel=PropertyFrame.createLabel (frameContext.getResources (), new String ("lbAxes"));
    this.stackedCombo=PropertyFrame.createCommandComboBox (
        frameContext.getResources (), new String ("cbStacked"), commandCollection, Int32.negate (new Int32 (1)).copy (),
          Int32.subtract (CommandId.Underlying.toInt32 (CommandId.StackedNo.mUnderlyingValue), CommandId.Underlying.toInt32 (CommandId.FirstPredefined.mUnderlyingValue)).copy (), 
          Int32.negate (new Int32 (1)).copy ());
    this.stackedLabel=PropertyFrame.createLabel (frameContext.getResources (), new String ("lbStacked"));
    this.clusterCheck=PropertyFrame.createCheckBox (frameContext.getResources (), new String ("checkCluster"));
    this.view3DCheck=PropertyFrame.createCheckBox (frameContext.getResources (), new String ("check3D"));
    this.rotatedCheck=PropertyFrame.createCheckBox (frameContext.getResources (), new String ("checkRotated"));
    this.insideColorLabel=PropertyFrame.createLabel (frameContext.getResources (), new String ("lbInsideColor"));
    // Both color combos take the ColorCombo command offset and start at the chart's current back
    // or highlight color as ARGB. applyChanges maps their selected index back to a color through
    // chartHelper.getColorAt.
    this.backColorCombo=PropertyFrame.createCommandComboImage (
        frameContext.getResources (), new String ("cbBackColor"), commandCollection, 
          Int32.subtract (CommandId.Underlying.toInt32 (CommandId.ColorCombo.mUnderlyingValue), CommandId.Underlying.toInt32 (CommandId.FirstPredefined.mUnderlyingValue)).copy (), 
        this.chart.getBackColor ().toArgb ().copy ());
    this.backColorLabel=PropertyFrame.createLabel (frameContext.getResources (), new String ("lbBackColor"));
    this.insideColorCombo=PropertyFrame.createCommandComboImage (
        frameContext.getResources (), new String ("cbInsideColor"), commandCollection, 
          Int32.subtract (CommandId.Underlying.toInt32 (CommandId.ColorCombo.mUnderlyingValue), CommandId.Underlying.toInt32 (CommandId.FirstPredefined.mUnderlyingValue)).copy (), 
        this.chart.getHighlightColor ().toArgb ().copy ());
    this.paletteLabel=PropertyFrame.createLabel (frameContext.getResources (), new String ("lbPalette"));
    this.paletteCombo=PropertyFrame.createComboBox (frameContext.getResources (), new String ("cbPalette"));
    this.xAngleLabel=PropertyFrame.createLabel (frameContext.getResources (), new String ("lbXAngle"));
    this.xAngleSpin=PropertyFrame.createNumericUpDown (frameContext.getResources (), new String ("udXAngle"));
    this.yAngleLabel=PropertyFrame.createLabel (frameContext.getResources (), new String ("lbYAngle"));
    this.yAngleSpin=PropertyFrame.createNumericUpDown (frameContext.getResources (), new String ("udYAngle"));
    this.rotatePicture=PropertyFrame.createPictureBox (frameContext.getResources (), new String ("pictureRotate"));
    this.smoothCheck=PropertyFrame.createCheckBox (frameContext.getResources (), new String ("checkSmooth"));
    // Spin ranges are X from -90 to 90 and Y from -180 to 180, in steps of 5. These match the
    // ranges the drag handler can produce.
    this.xAngleSpin.setIncrement (new Decimal (5D));
    this.xAngleSpin.setMaximum (new Decimal (90D));
    this.xAngleSpin.setMinimum (Decimal.fromInt32 (Int32.negate (new Int32 (90))));
    this.yAngleSpin.setIncrement (new Decimal (5D));
    this.yAngleSpin.setMaximum (new Decimal (180D));
    this.yAngleSpin.setMinimum (Decimal.fromInt32 (Int32.negate (new Int32 (180))));
    // Both images are made transparent with the shared transparency key before use.
    this.rotatePicture.setImage ((Image)Chart.getResourceObject (new String ("Rotate.png"),new Boolean (true)));
    ((Bitmap)this.rotatePicture.getImage ()).makeTransparent (Color.getTransparencyKey ().copy ());
    this.rotateBallsImage=(Bitmap)Chart.getResourceObject (new String ("RotateBalls.png"), new Boolean (true));
    this.rotateBallsImage.makeTransparent (Color.getTransparencyKey ().copy ());
    // Each ball frame is a square of the image height; pictureRotate_Paint picks frames at x = 0
    // or x = ballSize in the strip.
    this.ballSize.assign (this.rotateBallsImage.getHeight ());
    this.rotatePicture.setSizeMode (PictureBoxSizeMode.CenterImage.mUnderlyingValue);
    this.radius.assign (RenderState.scaleToDpi (new Int32 (55)));
    this.effectsGroup=PropertyFrame.createPanel (frameContext.getResources (), new String ("groupEffects"),
      new RuntimeContext[]{this.axesCombo,this.axesLabel,this.stackedCombo,this.stackedLabel,this.smoothCheck});
    this.colorsGroup=PropertyFrame.createPanel (frameContext.getResources (), new String ("groupColors"),
      new RuntimeContext[]{this.backColorLabel,this.backColorCombo,this.insideColorLabel,this.insideColorCombo,
                           this.paletteLabel,this.paletteCombo});
    this.group3D=PropertyFrame.createPanel (frameContext.getResources (), new String ("group3D"),
      new RuntimeContext[]{this.clusterCheck,this.view3DCheck,this.rotatedCheck,this.xAngleLabel,this.xAngleSpin,this.yAngleLabel,this.yAngleSpin,this.rotatePicture});
    // Owner-drawn palette combo: cbPalette_DrawItem paints each entry as a palette frame instead
    // of plain text.
    this.paletteCombo.setDrawMode (DrawMode.OwnerDrawFixed.mUnderlyingValue);
    this.paletteCombo.addDrawItem (new DrawItemHandler (this, new String ("cbPalette_DrawItem")));
    // Each angle spin runs the same handler on both ValueChanged and TextChanged, so typed text as
    // well as arrow steps update the angle and move the ball.
    this.xAngleSpin.addValueChanged (new EventHandler (this, new String ("udXAngle_ValueChanged")));
    this.xAngleSpin.addTextChanged (new EventHandler (this, new String ("udXAngle_ValueChanged")));
    this.yAngleSpin.addValueChanged (new EventHandler (this, new String ("udYAngle_ValueChanged")));
    this.yAngleSpin.addTextChanged (new EventHandler (this, new String ("udYAngle_ValueChanged")));
    // Mouse-down, move and up implement dragging the ball on the picture; paint draws the ball at
    // its current offset.
    this.rotatePicture.addMouseDown (new MouseHandler (this, new String ("pictureRotate_MouseDown")));
    this.rotatePicture.addMouseUp (new MouseHandler (this, new String ("pictureRotate_MouseUp")));
    this.rotatePicture.addMouseMove (new MouseHandler (this, new String ("pictureRotate_MouseMove")));
    this.rotatePicture.addPaint (new PaintHandler (this, new String ("pictureRotate_Paint")));
    
    // Both the 3D and the rotated checkbox re-evaluate which 3D controls are enabled.
    this.view3DCheck.addCheckedChanged (new EventHandler (this, new String ("check3D_CheckedChanged")));
    this.rotatedCheck.addCheckedChanged (new EventHandler (this, new String ("check3D_CheckedChanged")));

    // Handlers are attached before loadChartSettings runs, so the setChecked and setValue calls it
    // makes can already trigger them.
    this.getControls ().addRange (new RuntimeContext[]{ this.colorsGroup,this.effectsGroup,this.group3D });
    this.setSize (new Size (new Int32 (376),new Int32 (222)));
    this.setTabIndex (new Int32 (0)); 
    loadChartSettings ();
    this.resumeLayout (new com.belnevo.sfxnet.System.Boolean (false));
  }
  
  @Override
  public void applyChanges()
  { Int32 key=new Int32 (0);
    Boolean rotateChanged=new Boolean (false);
    // rotateChanged holds the 3D checkbox state; it is passed to a3.setEnabled below.
    rotateChanged.assign (this.view3DCheck.isChecked ());
    // The stacked index maps directly to a Stacked value. setStacked is called only when the value
    // differs from the chart's, while the axes style below is set unconditionally.
    Stacked.Underlying stacked= Stacked.Underlying.fromInt32 (this.stackedCombo.getSelectedIndex ()).copy ();
    if (Stacked.Underlying.notEqual (stacked,this.chart.getGalleryAttributes ().getStacked ()).mValue==true)
      this.chart.getGalleryAttributes ().setStacked (stacked);
    this.chart.setAxesStyle (AxesStyle.Underlying.fromInt32 (this.axesCombo.getSelectedIndex ()));
    Attributes3D a3=this.chart.getAttributes3D ();
    a3.setCluster(this.clusterCheck.isChecked ());   
    // The angles come from the xAngle and yAngle fields, which the spins and the drag keep
    // current; the spins are not read again here.
    a3.setAngleX (this.xAngle);
    a3.setAngleY (this.yAngle);
    a3.setRotated (this.rotatedCheck.isChecked ());
    a3.setEnabled (rotateChanged);
    // An indeterminate smooth checkbox leaves the chart's smooth-text setting as it is.
    if (CheckStateKind.Value.notEqual (this.smoothCheck.getCheckState (),CheckStateKind.Indeterminate.mUnderlyingValue).mValue==true)
      this.chart.setSmoothText (this.smoothCheck.isChecked ());
    // The palette, back color and inside color are each applied only when their combo index is not
    // -1. The palette index addresses the getPalettes array directly, which relies on
    // loadChartSettings adding items in that same order.
    if (Int32.notEqual (this.paletteCombo.getSelectedIndex ().copy (),Int32.negate (new Int32 (1))).mValue==true)
      this.chart.setPaletteName (((ChangeNotifier)this.chart).getPalettes ()[this.paletteCombo.getSelectedIndex ().mValue]);
    key.assign (this.backColorCombo.getSelectedIndex ());
    if (Int32.notEqual (key,Int32.negate (new Int32 (1))).mValue==true)
      this.chart.setBackColor (this.chartHelper.getColorAt (key.copy ()));
    key.assign (this.insideColorCombo.getSelectedIndex ());
    if (Int32.notEqual (key,Int32.negate (new Int32 (1))).mValue==true)
      this.chart.setHighlightColor (this.chartHelper.getColorAt (key.copy ()));
    this.chart.repaint (RepaintFlags.Underlying.or (RepaintFlags.CommandsAll.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue).copy());
  }

  /**
   * Copies the chart's state into the controls. The cluster checkbox is enabled only when the
   * gallery flags contain neither NoCluster nor MustCluster.
   */
  private void loadChartSettings ()
  { this.clusterCheck.setEnabled (
      GalleryProp.Underlying.equal (GalleryProp.Underlying.and (this.chart.getGalleryAttributes ().getAttributesData ().galleryProps,
        GalleryProp.Underlying.or (GalleryProp.NoCluster.mUnderlyingValue, GalleryProp.MustCluster.mUnderlyingValue)),
          new GalleryProp.Underlying (0L)));
    Attributes3D a=this.chart.getAttributes3D ();
    this.view3DCheck.setChecked (a.isView3D ());
    this.clusterCheck.setChecked (a.getCluster ());
    this.rotatedCheck.setChecked (a.isRotated ());
    this.xAngle.assign (a.getAngleX ());
    this.yAngle.assign (a.getAngleY ());
    this.stackedCombo.setSelectedIndex (Stacked.Underlying.toInt32 (this.chart.getGalleryAttributes ().getStacked ()));
    this.axesCombo.setSelectedIndex (AxesStyle.Underlying.toInt32 (this.chart.getAxesStyle ()));
    this.smoothCheck.setChecked (this.chart.isSmoothText ());
    // Angles above 180 are shifted into the signed range the spins use; for example, a stored 350
    // becomes -10, while values at or below 180 pass unchanged.
    if (Int32.greaterThan (this.xAngle,new Int32 (180)).mValue==true)
      this.xAngle=Int32.subtract (this.xAngle,new Int32 (360));
    if (Int32.greaterThan (this.yAngle,new Int32 (180)).mValue==true)
      this.yAngle=Int32.subtract (this.yAngle,new Int32 (360));
    this.xAngleSpin.setValue (Decimal.fromInt32 (this.xAngle));
    this.yAngleSpin.setValue (Decimal.fromInt32 (this.yAngle));
    // Places the ball from the normalized angles explicitly, whether or not setting the spin
    // values ran their handlers.
    this.updateRotationOffsets ();
    Int32 selectedIndex=new Int32 (0),initialIndex=new Int32 (0);
    String name=null;
    ComboBoxControl.ObjectCollection items=this.paletteCombo.getItems ();
    String[] palettes=((ChangeNotifier)this.chart).getPalettes();
    String originalName=this.chart.getPaletteName ();
    // With no palette list, the combo is disabled and gets no items.
    if (Array.referenceEquals ((java.lang.Object)palettes,(java.lang.Object)null).mValue==true)
      this.paletteCombo.setEnabled (new Boolean (false));
    else
    { for (String palette:palettes)
      { initialIndex.assign (palette.indexOf (new Char ('.')));
        if (Int32.equal (initialIndex,Int32.negate (new Int32 (1))).mValue==true)
          name=palette;
        else
          name=palette.substring (Int32.add (initialIndex,new Int32 (1)).copy ());
        selectedIndex.assign (items.add (name));
        if (String.equal (palette,originalName).mValue==true)
          this.paletteCombo.setSelectedIndex (selectedIndex);
      }
    }
    // 3D enablement is evaluated only after the checkboxes hold the chart's values.
    this.updateThreeDState ();
  }

  /**
   * Enables the 3D controls as a chain. view3DCheck needs the View3D change permission and no No3D
   * gallery flag. The rotated checkbox needs the 3D box checked plus the Rotate permission with
   * neither No3DView nor No3D. The picture and both spins need all of that and the rotated box
   * checked. The checked states are not changed here.
   */
  private void updateThreeDState ()
  { Boolean selected=new Boolean (false),allowRotated=new Boolean (false),
      allow3D=new Boolean (false);
    selected.assign (this.view3DCheck.isChecked ());
    this.view3DCheck.setEnabled (new Boolean (
      this.chart.isChangeAllowed (AllowChanges.View3D.mUnderlyingValue.copy ()).mValue==true
      && GalleryProp.Underlying.equal (
      (GalleryProp.Underlying.and (this.chart.getGalleryAttributes ().getAttributesData ().galleryProps, GalleryProp.No3D.mUnderlyingValue)),
      new GalleryProp.Underlying(0L)).mValue == true));
    allow3D.assign (new Boolean (
      this.chart.isChangeAllowed (AllowChanges.Rotate.mUnderlyingValue.copy ()).mValue==true
      && GalleryProp.Underlying.equal (
      GalleryProp.Underlying.and (this.chart.getGalleryAttributes ().getAttributesData ().galleryProps, 
        GalleryProp.Underlying.or (GalleryProp.No3DView.mUnderlyingValue, GalleryProp.No3D.mUnderlyingValue)),
          new GalleryProp.Underlying (0L)).mValue==true));
    this.rotatedCheck.setEnabled (new Boolean (selected.mValue==true&&allow3D.mValue==true));
    allowRotated.assign (
      new Boolean (allow3D.mValue==true && selected.mValue==true && this.rotatedCheck.isChecked ().mValue==true));
    this.rotatePicture.setEnabled (allowRotated);
    this.xAngleSpin.setEnabled (allowRotated);
    this.yAngleSpin.setEnabled (allowRotated);
  }

  /**
   * Draws one palette entry from the full palette name in getPalettes rather than the shortened
   * item text, and falls back to the chart's current palette name for a negative index. Whether
   * the Selected state bit is set is passed on to the frame drawing, and nothing is drawn when the
   * name is null.
   */
  public void cbPalette_DrawItem (Object sender,DrawItemArgs diargs)
  { String text=null;
    if (Int32.greaterThanOrEqual (diargs.getIndex (),new Int32 (0)).mValue==true)
      text=((ChangeNotifier)this.chart).getPalettes ()[diargs.getIndex ().mValue];
    else
      text=this.chart.getPaletteName ();
    if (String.notEqual (text,(String)null).mValue==true)
      ChartDrawingHelper.drawPaletteFrame (diargs.getGraphics (), diargs.getBounds ().copy (), text, (DrawItemStateKind.Value.notEqual (
        DrawItemStateKind.Value.and (diargs.getState (), DrawItemStateKind.Selected.mUnderlyingValue),
        new DrawItemStateKind.Value (0)).copy ()));
  }
  
  /**
   * Reads the spin value as an integer angle, recomputes the ball position and invalidates the
   * picture so pictureRotate_Paint redraws the ball there.
   */
  public void udXAngle_ValueChanged (Object sender,EventArgs eventargs)
  { this.xAngle.assign (Int32.valueOf (this.xAngleSpin.getValue ().copy ().toInt32 (CultureInfo.getCurrentCulture ())));  
    this.updateRotationOffsets ();
    this.rotatePicture.invalidate ();
  }

  public void udYAngle_ValueChanged (Object sender,EventArgs eventargs)
  { this.yAngle.assign (Int32.valueOf (this.yAngleSpin.getValue ().copy ().toInt32 (CultureInfo.getCurrentCulture ())));
    this.updateRotationOffsets ();
    this.rotatePicture.invalidate ();
  }

  public void check3D_CheckedChanged (Object sender,EventArgs eventargs)
  { this.updateThreeDState ();
  }

  /**
   * Starts a drag only when the press falls inside the ballSize square centred on ballOffset. With
   * ballSize 16 and the ball at (100, 60), the square's top-left is (92, 52). The picture then
   * captures the mouse so that moves beyond its edge are still delivered; a failed capture still
   * leaves rotating set.
   */
  public void pictureRotate_MouseDown (Object sender,MouseArgs margs)
{ if (Boolean.not (new Bounds ( 
      Int32.subtract (this.ballOffset.getX (), Int32.divide (this.ballSize, new Int32 (2))).copy (),
        Int32.subtract (this.ballOffset.getY (), Int32.divide (this.ballSize, new Int32 (2))).copy (),
      this.ballSize.copy (),this.ballSize.copy ()).contains (margs.getX ().copy (),margs.getY ().copy ())).mValue==true)
    return;
  this.rotating=new Boolean (true);
  try { this.rotatePicture.setCapture (new Boolean (true)); }
  catch (ControlException c) 
  { /* a failed mouse capture is ignored */ }
}

  public void pictureRotate_MouseUp (Object sender,MouseArgs margs)
{ this.rotating=new Boolean (false);
  try { this.rotatePicture.setCapture (new Boolean (false)); }
  catch (ControlException c) 
  { /* a failed mouse capture is ignored */ }
}
  
  // maps the dragged ball position on the sphere to the x and y rotation angles
  public void pictureRotate_MouseMove (Object sender,MouseArgs margs)
  { 
    // Ignored unless a drag began on the ball.
    if (Boolean.not (this.rotating).mValue==true)
      return;
    // Mouse coordinates become x to the right and y upward from the picture centre, so y is cy
    // minus the mouse Y.
    Int32 cx= Int32.divide (this.rotatePicture.getWidth (), new Int32 (2)).copy (),
      cy=Int32.divide(this.rotatePicture.getHeight (), new Int32 (2)).copy ();
    Double x=Double.fromInt32 (Int32.subtract (margs.getX (),cx)).copy (),
      y=Double.fromInt32 (Int32.subtract (cy, margs.getY ())).copy ();
    Double x2=Double.multiply (x,x).copy (),y2=Double.multiply (y,y).copy ();
    Double r2=Double.fromInt32 (Int32.multiply (this.radius, this.radius)).copy ();
    // Points outside the sphere's circle leave the angles unchanged; a point exactly on the rim is
    // accepted with z = 0.
    if (Double.greaterThan (Double.add (x2,y2),r2).mValue==true)
      return;
    // z is the sphere's depth under the point. angleX and angleY are the lengths of the point's
    // projections onto the y-z and x-z planes, used as hypotenuses below.
    Double z=IntOps.sqrt (Double.subtract (Double.subtract (r2,x2),y2).copy ()).copy ();
    Double zSqr=Double.multiply (z,z).copy ();
    Double angleX=IntOps.sqrt (Double.add (zSqr,y2).copy ()).copy (),
    angleY=IntOps.sqrt (Double.add (zSqr,x2).copy ()).copy ();
    // xAngle is the tilt from the z axis in the y-z plane, from 0 to 90. With radius 55, the
    // centre gives z = 55 and acos(1) = 0, while the top rim (0, 55) gives z = 0 and acos(0) = 90.
    // A zero hypotenuse sets the angle to 0.
    if (Double.notEqual (angleX,new Double (0)).mValue==true)
    { Double zRatio=Double.divide (z,angleX).copy ();
      Double angle=IntOps.acos (zRatio.copy ()).copy ();
      this.xAngle.assign (Int32.fromDouble (IntOps.round (AngleMath.toDegrees (angle.copy ()).copy ())));
    } else this.xAngle=new Int32 (0);
    // yAngle is 90 minus the elevation in the x-z plane. The centre gives asin(1) = 90, so yAngle
    // is 0. The left rim (-55, 0) gives asin(0) = 0, so yAngle is 90, then negated to -90 below
    // because x is negative.
    if (Double.notEqual (angleY,new Double (0)).mValue==true)
    { Double zRatio=Double.divide (z,angleY).copy ();
      Double angle=IntOps.asin (zRatio.copy ()).copy ();
      this.yAngle.assign (Int32.subtract (new Int32 (90), Int32.fromDouble (IntOps.round (AngleMath.toDegrees(angle.copy ()).copy ()))));
    } else this.yAngle=new Int32 (0);
    // Holding Shift mirrors yAngle to 180 minus itself, reaching up to 180; for example, the
    // centre dragged with Shift gives 180.
    if (ConversionHelper.Underlying.notEqual (ConversionHelper.Underlying.and (RuntimeContext.getModifierKeys (),
      ConversionHelper.Shift.mUnderlyingValue), new ConversionHelper.Underlying (0)).mValue==true)
    { this.yAngle.assign (Int32.subtract (new Int32 (180), this.yAngle)); }
    // Signs follow the quadrant: a point below the centre negates xAngle, and a point left of it
    // negates yAngle.
    if (Double.lessThan (y,new Double (0)).mValue==true) 
      this.xAngle.assign (Int32.negate (this.xAngle));
    if (Double.lessThan (x,new Double (0)).mValue==true)
      this.yAngle.assign (Int32.negate (this.yAngle));
    if (Int32.greaterThan (this.xAngle,new Int32 (180)).mValue==true)
      this.xAngle=Int32.subtract (this.xAngle,new Int32 (360));
    if (Int32.greaterThan (this.yAngle,new Int32 (180)).mValue==true)
      this.yAngle=Int32.subtract (this.yAngle,new Int32 (360));
    // Only the spin boxes are set here; this method does not update ballOffset or invalidate the
    // picture, and relies on the spins' value handlers for that.
    this.xAngleSpin.setValue (Decimal.fromInt32 (this.xAngle));
    this.yAngleSpin.setValue (Decimal.fromInt32 (this.yAngle));
  }
  
 /**
  * Draws nothing while the picture is disabled. Otherwise it draws one ballSize square from the
  * image strip, in pixel units, centred on ballOffset.
  */
 public void pictureRotate_Paint (Object sender,PaintArgs pargs)
 { if (Boolean.not (this.rotatePicture.isEnabled ()).mValue==true)
     return;
   // picks one of the two frames of the ball image
   Bounds ballRect=new Bounds ();
   // The frame at x = ballSize is used when yAngle lies beyond -90 or 90, for example 120 or -135;
   // angles from -90 to 90 use the frame at 0.
   if (Int32.lessThan (this.yAngle,Int32.negate (new Int32 (90))).mValue==true
     ||Int32.greaterThan (this.yAngle,new Int32 (90)).mValue==true)
     ballRect.setBounds (this.ballSize.copy (),new Int32 (0),this.ballSize.copy (),this.ballSize.copy ());
   else ballRect.setBounds (new Int32 (0),new Int32 (0),this.ballSize.copy (),this.ballSize.copy ());
   pargs.getGraphics ().drawImage (this.rotateBallsImage,
     Int32.subtract (this.ballOffset.getX (), Int32.divide (this.ballSize, new Int32 (2))).copy (),
       Int32.subtract (this.ballOffset.getY (), Int32.divide (this.ballSize, new Int32 (2))).copy (),
     ballRect.copy (),GraphicsUnit.Pixel.mUnderlyingValue.copy ());
 }
 
  // places the ball on the rotation picture for the current angles
  private void updateRotationOffsets()
  { Double hs0=IntOps.sin (AngleMath.toRadians (Double.fromInt32 (this.xAngle.copy ())).copy ()).copy (),
      us0=IntOps.cos (AngleMath.toRadians(Double.fromInt32 (this.xAngle.copy())).copy()).copy (),
      us1=IntOps.cos (AngleMath.toRadians(Double.fromInt32 (Int32.subtract (new Int32(90),this.yAngle).copy ())).copy ()).copy (),
      r2=Double.fromInt32 (Int32.multiply (this.radius, this.radius)).copy ();
    // With hs0 = sin(xAngle), us0 = cos(xAngle) and us1 = sin(yAngle) (the cosine of 90 - yAngle),
    // sgn is r²·sin²y·cos²x / (1 - sin²x·sin²y), the squared horizontal offset. x is (r² -
    // sgn)·sin²x, the squared vertical offset. When the denominator is zero, as with both angles
    // at 90, sgn falls back to r² and the vertical term becomes 0.
    Double denominator=Double.subtract (new Double (1D),
                    Double.multiply (
                      Double.multiply (Double.multiply (hs0,hs0),us1),us1)
                    ).copy (),
           sgn=(Double.equal (denominator,
                new Double (0)).mValue?
                r2:
                IntOps.abs (Double.divide (Double.multiply (Double.multiply (Double.multiply (
                                      Double.multiply (r2,us1),us1),us0),us0), 
                                      denominator
                          ).copy ())).copy (),
        x=IntOps.abs (Double.multiply (Double.multiply (Double.subtract (r2,sgn),hs0),hs0).copy ()).copy ();
    // y_ is the horizontal offset and x_ the vertical one. With radius 55, angles (0, 0) give sgn
    // ≈ 0 and x = 0, putting the ball at the centre; (0, 90) gives sgn = r², 55 pixels right of
    // centre; (90, 0) gives x = r², 55 pixels above.
    Int32 y_=Int32.fromDouble (IntOps.sqrt (sgn.copy ())).copy (),
          x_=Int32.fromDouble (IntOps.sqrt (x.copy ())).copy ();
    // The squares lose the sign, so it is restored from the angles: a negative yAngle moves the
    // ball left, and a negative xAngle moves it down.
    if (Int32.lessThan (this.yAngle,new Int32 (0)).mValue==true)
      y_.assign (Int32.negate (y_));
    if (Int32.lessThan (this.xAngle,new Int32 (0)).mValue==true)
      x_.assign (Int32.negate (x_));
    // Offsets are measured from the picture centre, the same origin the drag handler uses, with
    // screen Y growing downward.
    Int32 cx=Int32.divide (this.rotatePicture.getWidth (),new Int32 (2)).copy (),
          cy=Int32.divide (this.rotatePicture.getHeight (),new Int32 (2)).copy ();
    this.ballOffset.setX (Int32.add (cx,y_));
    this.ballOffset.setY (Int32.subtract (cy,x_));
  }

  @Override
  public Object copyFrom (Object src)
  { super.copyFrom ((GeneralPage)src);
    this.host=((GeneralPage)src).host;
    this.chart=((GeneralPage)src).chart;
    this.chartHelper=((GeneralPage)src).chartHelper;
    
    this.colorsGroup=((GeneralPage)src).colorsGroup;
    this.effectsGroup=((GeneralPage)src).effectsGroup;
    this.axesLabel=((GeneralPage)src).axesLabel;
    this.axesCombo=((GeneralPage)src).axesCombo;
    this.stackedLabel=((GeneralPage)src).stackedLabel;
    this.stackedCombo=((GeneralPage)src).stackedCombo;
    this.view3DCheck=((GeneralPage)src).view3DCheck;
    this.clusterCheck=((GeneralPage)src).clusterCheck;
    this.rotatedCheck=((GeneralPage)src).rotatedCheck;
    this.insideColorLabel=((GeneralPage)src).insideColorLabel;
    this.backColorLabel=((GeneralPage)src).backColorLabel;
    this.paletteLabel=((GeneralPage)src).paletteLabel;
    this.paletteCombo=((GeneralPage)src).paletteCombo;
    this.backColorCombo=((GeneralPage)src).backColorCombo;
    this.insideColorCombo=((GeneralPage)src).insideColorCombo;
    this.rotatePicture=((GeneralPage)src).rotatePicture;
    this.group3D=((GeneralPage)src).group3D;
    this.xAngleLabel=((GeneralPage)src).xAngleLabel;
    this.xAngleSpin=((GeneralPage)src).xAngleSpin;
    this.yAngleLabel=((GeneralPage)src).yAngleLabel;
    this.yAngleSpin=((GeneralPage)src).yAngleSpin;
    this.smoothCheck=((GeneralPage)src).smoothCheck;
    this.radius.assign (((GeneralPage)src).radius);
    this.xAngle.assign (((GeneralPage)src).xAngle);
    this.yAngle.assign (((GeneralPage)src).yAngle);
    this.rotateBallsImage=((GeneralPage)src).rotateBallsImage;
    this.ballOffset.assign (((GeneralPage)src).ballOffset);
    this.ballSize.assign (((GeneralPage)src).ballSize);
    this.rotating.assign (((GeneralPage)src).rotating);
    return this;
  }
  
  @Override
  public void reset()
  { super.reset ();
    this.resetFields ();
  }

  public void resetFields()
  { this.radius = new Int32();
    this.xAngle = new Int32();
    this.yAngle = new Int32();
    this.ballOffset = new PointD();
    this.ballSize = new Int32();
    this.rotating = new Boolean();
  }
  
  /**
   * Static accessor that returns a new PelvoRix_WinForms instance as this page's Assembly.
   */
  public static Assembly GetAssembly() 
  { return new PelvoRix_WinForms (); }

}
