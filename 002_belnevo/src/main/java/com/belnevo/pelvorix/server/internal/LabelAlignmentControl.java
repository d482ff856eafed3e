/*
 * Renders a three-by-three grid of cells for choosing a label position, marking the cell at
 * selectedRow and alignment as selected. createControls builds the table and records that cell's
 * "row,column" key. renderScript passes that key to a client-side MultiButtonControl, so
 * createControls must run first for the key to be set. Width and height are fixed at construction,
 * because the overridden setters ignore their argument. loadLabels fills the text that getCellKey
 * joins.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.TableCell;
import com.belnevo.sfxnet.internal.TableControl;
import com.belnevo.sfxnet.internal.TableRow;
import com.belnevo.pelvorix.server.internal.WebControlBase;

public class LabelAlignmentControl extends WebControlBase implements IClientScriptControl
{
    /**
     * Column index; only 0, 1 and 2 are matched by getCellKey and createControls, and other values
     * match no cell.
     */
    private int alignment;
    /**
     * Row index, using the same 0 to 2 range as alignment.
     */
    private int selectedRow;
    private int layoutMode;

    public static final String IMAGE_RESOURCE_NAME = "PelvoRix.WebForms.Internal.UI.LabelAlignmentControl.png";
    private String bottomLabel;
    private String centerLabel;
    private String leftLabel;
    private String rightLabel;
    /**
     * Set only inside createControls, to the "row,column" of the matching cell; it keeps its prior
     * value (null at first) when no cell matches.
     */
    private String selectedCellKey;
    private String topLabel;

    public LabelAlignmentControl()
    {
        this.alignment = 0;
        this.selectedRow = 0;
        this.layoutMode = 0;
        this.bottomLabel = null;
        this.centerLabel = null;
        this.leftLabel = null;
        this.rightLabel = null;
        this.selectedCellKey = null;
        this.topLabel = null;

        // Goes through super because this class's setWidthValue and setHeightValue discard their
        // input; this fixes the values 61 and 67 with unit type 1.
        super.setWidthValue(new Unit(61.0, 1));
        super.setHeightValue(new Unit(67.0, 1));
        // The layout mode handed to the client script defaults to 1.
        this.setLayoutMode(1);
    }

    public int getAlignment()
    {
        return this.alignment;
    }

    public void setAlignment(int value)
    {
        this.alignment = value;
    }

    @Override
    public Unit getHeightValue()
    {
        return super.getHeightValue();
    }

    @Override
    public void setHeightValue(Unit value)
    {
        // Readonly property
    }

    public int getSelectedRow()
    {
        return this.selectedRow;
    }

    public void setSelectedRow(int value)
    {
        this.selectedRow = value;
    }

    /**
     * Joins a horizontal and a vertical label with "-". Alignment 0, 1 and 2 map to right, center
     * and left; selectedRow 0, 1 and 2 map to bottom, center and top. So alignment 2 with row 2
     * yields the Left label, "-", then the Top label. All labels are null until loadLabels runs.
     */
    public String getCellKey()
    {
        String horizontal = null;
        if (this.getAlignment() == 0)
            horizontal = this.rightLabel;
        else if (this.getAlignment() == 1)
            horizontal = this.centerLabel;
        else if (this.getAlignment() == 2)
            horizontal = this.leftLabel;
        String vertical = null;
        if (this.getSelectedRow() == 0)
            vertical = this.bottomLabel;
        else if (this.getSelectedRow() == 1)
            vertical = this.centerLabel;
        else if (this.getSelectedRow() == 2)
            vertical = this.topLabel;
        return com.belnevo.sfxnet.System.String.concatJava(horizontal, "-", vertical);
    }

    public int getLayoutMode()
    {
        return this.layoutMode;
    }

    public void setLayoutMode(int value)
    {
        this.layoutMode = value;
    }

    @Override
    public com.belnevo.sfxnet.System.Web.UI.WebControls.Unit getWidthValue()
    {
        return super.getWidthValue();
    }

    @Override
    public void setWidthValue(Unit value)
    {
        // Readonly property
    }

    /**
     * Rows and columns are both built from index 2 down to 0, so the first cell added is (2,2).
     * Each cell id ends in "_multiButton_Cell" plus i*3+j, which gives 8 for the first cell and 0
     * for the last. Each cell's sfx_mbo attribute holds "i,j".
     */
    public void createControls()
    {
        TableControl table = new TableControl();
        this.getControls().Add(table);
        table.setCellPadding(1);
        table.setCellSpacing(1);

        for (int i = 2; i >= 0; i--)
        {
            TableRow r = new TableRow();

            table.getRows().add(r);

            for (int j = 2; j >= 0; j--)
            {
                TableCell c = new TableCell();
                c.setID(com.belnevo.sfxnet.System.String.Format(com.belnevo.sfxnet.System.String.concatJava((Object) this.getID(), (Object) "_multiButton_Cell{0}"), new com.belnevo.sfxnet.System.Object[] { Int32.box(i * 3 + j) }));
                String groupName = com.belnevo.sfxnet.System.String.Format("{0},{1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(i), Int32.box(j) });

                c.getAttributes().add("sfx_mbo", groupName);

                if (this.getSelectedRow() == i && this.getAlignment() == j)
                {
                    selectedCellKey = groupName;
                }

                // A disabled control gets the disabled class on every cell, the selected one
                // included; only when enabled does the matching cell get the selected class.
                String styleClass = !this.isEnabled() ? "SFXRoot SFXLabelAlignmentCellDisabled" : this.getSelectedRow() == i && this.getAlignment() == j ? "SFXRoot SFXLabelAlignmentCellSelected" : "SFXRoot SFXLabelAlignmentCell";
                c.setCssClass(styleClass);
                // Every cell carries the same resource URL under key 1.
                c.getStyle().put(1, com.belnevo.server.internal.WebResourceHelper.GetWebResourceUrl(Type.fromClass(Chart.class), IMAGE_RESOURCE_NAME));

                r.getCells().add(c);
            }
        }
    }

    /**
     * Reads the five label strings from ambient under Center, Left, Right, Top and Bottom;
     * getCellKey depends on them.
     */
    public void loadLabels(IAmbient ambient)
    {
        this.centerLabel = ambient.getString("Center");
        this.leftLabel = ambient.getString("Left");
        this.rightLabel = ambient.getString("Right");
        this.topLabel = ambient.getString("Top");
        this.bottomLabel = ambient.getString("Bottom");
    }

    public void writeInitScript(HtmlTextWriter writer, String id, String path) { renderScript(writer, id, path); }

    /**
     * Writes nothing when the control is disabled. Otherwise it declares a variable named from
     * rootId plus "picker". The call passes the client id, rootId, the server ID, propertiesId,
     * layout mode, the literal 9 (the number of cells createControls builds) and selectedCellKey
     * in quotes.
     */
    public void renderScript(HtmlTextWriter writer, String rootId, String propertiesId)
    {
        if(this.isEnabled())
        {
            writer.write(com.belnevo.sfxnet.System.String.Format("var {1}picker = BelneVo.Ajax.MultiButtonControl.createMultiButtonControl('{0}', '{1}','{2}','{3}', {4}, {5}, '{6}');\n", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.getClientId()), com.belnevo.sfxnet.System.String.box(rootId), com.belnevo.sfxnet.System.String.box(this.getID()), com.belnevo.sfxnet.System.String.box(propertiesId), Int32.box(this.getLayoutMode()), Int32.box(9), com.belnevo.sfxnet.System.String.box(this.selectedCellKey) }));
        }

    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((LabelAlignmentControl)source);
        this.alignment = ((LabelAlignmentControl)source).alignment;
        this.selectedRow = ((LabelAlignmentControl)source).selectedRow;
        this.layoutMode = ((LabelAlignmentControl)source).layoutMode;
        this.bottomLabel = ((LabelAlignmentControl)source).bottomLabel;
        this.centerLabel = ((LabelAlignmentControl)source).centerLabel;
        this.leftLabel = ((LabelAlignmentControl)source).leftLabel;
        this.rightLabel = ((LabelAlignmentControl)source).rightLabel;
        this.selectedCellKey = ((LabelAlignmentControl)source).selectedCellKey;
        this.topLabel = ((LabelAlignmentControl)source).topLabel;
        return this;
    }

    /// <summary>
    /// The assembly that contains this type.
    /// </summary>
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
