/*
 * A borderless icon button whose popup input control is a 220 px position panel, created on first
 * request and reused after that. Subclasses can supply a different panel by overriding
 * createPositionComponent.
 */
package com.belnevo.pelvorix.gauge.ui.swing.components;

import com.belnevo.ui.swing.components.PopupTriggerButton;
import com.belnevo.utils.ImageLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JPanel;

public class RadialPositionPopup extends PopupTriggerButton
{
    private static final String     TOOLTIP_TEXT = "Visually modify x and y coordinate positions.";    
    private static final Icon       ICON = ImageLoader.getIcon(RadialPositionPopup.class, "resources/pivot.png");

    protected JPanel                positionPanel;

    

    
    public RadialPositionPopup()
    {
        super(ICON);
        setToolTipText(TOOLTIP_TEXT);
        setBorderPainted(false);
        setContentAreaFilled(false);
    }
    
    
    
    public RadialPositionPopup(Component owner)
    {
        this();
        setOwner(owner);
    }
    
    
    


    protected Component createInputContol()
    {
        return getPositionPanel();
    }



    protected void updateInputContol()
    {
    }



    public JPanel getPositionPanel()
    {
        if (positionPanel == null)
        {
            positionPanel = createPositionComponent();
            configurePanel(positionPanel);
        }
        return positionPanel;
    }


    
    public JPanel createPositionComponent()
    {
        return new RadialPositionComponent();
    }


    
    protected void configurePanel(JPanel p)
    {
        // The real size is set as well as the preferred one, because setSize on the dial editors
        // computes the centre and dial bounds. Until the panel is sized, those stay zero and null.
        p.setPreferredSize(new Dimension(220, 220));
        p.setSize(220, 220);
    }


    
    protected Point getPopupLocation(Component owner)
    {
        // Reads positionPanel directly, so getPositionPanel must have created it first or this
        // throws NullPointerException. In owner coordinates the point lies just below the owner,
        // with the right edges aligned.
        return new Point(owner.getWidth() - positionPanel.getWidth(), owner.getHeight());
    }
}
