/*
 * Picks icons for tree items by using the item's data type as the icon name, with suffixes for
 * predefined variants and for type 1.
 */
package mipt.crec.lab.gui.gen;

import javax.swing.Icon;

import mipt.crec.lab.data.DataTypes;
import mipt.crec.lab.gui.Resources;
import mipt.data.Data;
import mipt.gui.IconFactory;
import mipt.gui.data.DataView;

/**
 * Представление лабораторных работ.
 */
public class LabsDataView implements DataView, DataTypes
{
	/**
	 * Поле, указывающее на то, является ли вариант предопределенным.
	 */
	public static String VARIANT_isPredefined = "isPredefined";
    
    /**
     * Ссылка на фабрику иконок.
     */
    private static IconFactory icons;
	
    /**
     * The icon factory is fetched once, when the class loads, and every instance shares it.
     */
    static 
    {
        icons = Resources.getInstance().getIcons(null);
    }
    
	public Icon getIcon(Data d, int type)
	{
		// For example, a predefined VARIANT gives "VARIANT_", and a LAB_CATEGORY with type 1 gives
		// "LAB_CATEGORY_open".
		String iconName = d.getType();
        
        if("VARIANT".equals(iconName))
        {
        	if(d.getBoolean(VARIANT_isPredefined))
            	iconName += "_";
        }
        else if(type == 1)
            iconName += "_open";

		return icons.getIcon(iconName);
	}
	
	public int getFontStyle(Data data)
	{
		return -1;
	}
}
