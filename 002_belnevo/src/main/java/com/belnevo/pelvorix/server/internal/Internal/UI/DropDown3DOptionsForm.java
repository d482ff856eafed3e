/*
 * Provides the 3D options drop-down: three check boxes and a rotate control that show the chart's
 * 3D attributes when the form is bound. DropDown3DLogic calls the static applyOptions and
 * applyRotation on postback to write the posted values back to the chart. This keeps both reading
 * and writing of these attributes in one type. Which controls are enabled depends on whether 3D is
 * on and on bits of the chart's gallery flags.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

public class DropDown3DOptionsForm extends com.belnevo.pelvorix.server.internal.Internal.UI.DropDownMenuForm
{
	
	
	// declare control fields
	protected com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox threeDCheckBox = null;
	protected com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox clusterCheckBox = null;
	protected com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox rotateCheckBox = null;
	protected com.belnevo.sfxnet.internal.PanelControl cssStyle = null;
	/**
	 * Receives the chart's current angles in bindData, before its control tree is rebuilt.
	 */
	protected com.belnevo.pelvorix.server.internal.RotateControl rotateControl = null;
	
	@Override
	protected com.belnevo.sfxnet.internal.PanelControl getCssStyle()
	{
		return this.cssStyle;
	}
	@Override
	protected com.belnevo.sfxnet.System.Type getLogicType()
	{
		return com.belnevo.sfxnet.System.Type.fromClass(DropDown3DLogic.class);
	}
	/**
	 * Cluster and rotation are stored as off whenever 3D is off, whatever their own boxes say;
	 * bEnabled false with bCluster true stores cluster false.
	 */
	public static void applyOptions(com.belnevo.pelvorix.server.internal.Chart chart, boolean bEnabled, boolean bRotate, boolean bCluster)
	{
		chart.getAttributes3D().setCluster(bEnabled && bCluster);
		chart.getAttributes3D().setRotated(bEnabled && bRotate);
		// The enabled state is written only when it differs from the current one.
		if (chart.getAttributes3D().isEnabled() != bEnabled)
		{
			chart.getAttributes3D().setEnabled(bEnabled);
		}
		// Runs on every call, whether or not any attribute changed.
		chart.updateFlags(67112960);
	}
	@Override
	public void bindData(com.belnevo.sfxnet.System.Object para)
	{
		super.bindData(para);
		// The angles are set before createControlTree runs, so the rebuilt rotate control starts
		// from the chart's current rotation.
		this.rotateControl.setAngleX(super.getChart().getAttributes3D().getAngleX());
		this.rotateControl.setAngleY(super.getChart().getAttributes3D().getAngleY());
		this.updateCheckStates();
		this.resetRotateControl();
	}
	@Override
	protected void localizeLabels(com.belnevo.pelvorix.server.internal.Internal.IAmbient ambient)
	{
		this.clusterCheckBox.setText(ambient.getString("Cluster"));
		this.threeDCheckBox.setText(ambient.getString("3D"));
		this.rotateCheckBox.setText(ambient.getString("Rotate"));
	}
	private void resetRotateControl()
	{
		this.rotateControl.createControlTree();
	}
	/**
	 * Stores the angles exactly as given; this method checks no range.
	 */
	public static void applyRotation(com.belnevo.pelvorix.server.internal.Chart chart, int angleX, int angleY)
	{
		chart.getAttributes3D().setAngleX(angleX);
		chart.getAttributes3D().setAngleY(angleY);
	}
	private void updateCheckStates()
	{
		this.threeDCheckBox.setChecked(super.getChart().getAttributes3D().isEnabled());
		long testingFlags = super.getChart().getGlobalAttributes().getGalleryFlags();
		// Cluster is enabled only when 3D is on and gallery bits 8 and 0x800000 are both clear; it
		// still shows the stored cluster value when disabled.
		this.clusterCheckBox.setEnabled((testingFlags & 8L) == 0L && (testingFlags & 0x800000L) == 0L && super.getChart().getAttributes3D().isEnabled() == true);
		this.clusterCheckBox.setChecked(super.getChart().getAttributes3D().isCluster());
		this.rotateCheckBox.setChecked(super.getChart().getAttributes3D().isRotated());
		// The Rotate box needs 3D on and bit 0x4000 clear; the rotate control needs those two
		// conditions and also rotation switched on.
		this.rotateCheckBox.setEnabled(super.getChart().getAttributes3D().isEnabled() && (testingFlags & 0x4000L) == 0L);
		this.rotateControl.setEnabled(super.getChart().getAttributes3D().isEnabled() && super.getChart().getAttributes3D().isRotated() && (testingFlags & 0x4000L) == 0L);
	}
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((com.belnevo.pelvorix.server.internal.Internal.UI.DropDown3DOptionsForm) source);
		
		threeDCheckBox = ((DropDown3DOptionsForm) source).threeDCheckBox;
		clusterCheckBox = ((DropDown3DOptionsForm) source).clusterCheckBox;
		rotateCheckBox = ((DropDown3DOptionsForm) source).rotateCheckBox;
		cssStyle = ((DropDown3DOptionsForm) source).cssStyle;
		rotateControl = ((DropDown3DOptionsForm) source).rotateControl;
		
		return this;
	}
	
	public DropDown3DOptionsForm()
	{
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
}
