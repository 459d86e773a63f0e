/*
 * Shows data in italics when its part in the root is a LabChoiceHandler.ProgramPart; any other
 * data gets style -1.
 */
package mipt.crec.lab.gui.startup.mdi.data;

import java.awt.Font;

import mipt.aaf.Part;
import mipt.crec.lab.gui.gen.LabsDataView;
import mipt.data.Data;

public class LabChoiceDataView extends LabsDataView
{
	protected Part root;
	
	public LabChoiceDataView(Part root)
	{
		this.root = root;
	}
	
	public int getFontStyle(Data data)
	{
		return (root.getPart(data) instanceof LabChoiceHandler.ProgramPart)? Font.ITALIC: -1;
	}
	
}
