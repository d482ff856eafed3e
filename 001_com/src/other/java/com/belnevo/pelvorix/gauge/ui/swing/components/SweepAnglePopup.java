/*
 * An abstract, borderless icon button whose popup input control is a 220 px sweep angle panel,
 * made on first request and reused after that. Subclasses can swap the panel by overriding
 * createPanel.
 */
package com.belnevo.pelvorix.gauge.ui.swing.components;

import com.belnevo.ui.swing.components.PopupTriggerButton;
import com.belnevo.utils.ImageLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JPanel;

public abstract class SweepAnglePopup extends PopupTriggerButton
{
    private static final String     TOOLTIP_TEXT = "Visually modify the sweep angle.";    
    private static final Icon       ICON = ImageLoader.getIcon(SweepAnglePopup.class, "resources/sweepangle.png");

    protected JPanel                panel;

    

    
    public SweepAnglePopup()
    {
        super(ICON);
        setToolTipText(TOOLTIP_TEXT);
        setBorderPainted(false);
        setContentAreaFilled(false);
    }
    
    
    
    public SweepAnglePopup(Component owner)
    {
        this();
        setOwner(owner);
    }
    
    
    


    protected Component createInputContol()
    {
        return getPanel();
    }



    protected void updateInputContol()
    {
    }



    public JPanel getPanel()
    {
        if (panel == null)
        {
            panel = createPanel();
            configurePanel(panel);
        }
        return panel;
    }


    
    public JPanel createPanel()
    {
        return new SweepAngleComponent();
    }


    
    protected void configurePanel(JPanel p)
    {
        // Setting the real size runs the dial editor's setSize, which computes the centre and dial
        // bounds that painting and pointFromAngle need.
        p.setPreferredSize(new Dimension(220, 220));
        p.setSize(220, 220);
    }


    
    protected Point getPopupLocation(Component owner)
    {
        // panel is read directly, so getPanel must have created it before this is called; x puts
        // the right edges in line.
        return new Point(owner.getWidth() - panel.getWidth(), owner.getHeight());
    }
   
}
