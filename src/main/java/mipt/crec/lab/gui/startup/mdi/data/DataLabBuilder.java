package mipt.crec.lab.gui.startup.mdi.data;

import mipt.aaf.mdi.DocModel;
import mipt.aaf.mdi.data.DataApplicationModel;
import mipt.aaf.swing.mdi.MDICommandActionBuilder;
import mipt.crec.lab.Module;
import mipt.crec.lab.data.DataModule;
import mipt.crec.lab.gui.startup.mdi.LabBuilder;
import mipt.data.DataWrapper;
import mipt.mvc.GeneralEvent;
import mipt.mvc.GeneralListener;

/**
 * A lab builder whose document holds a variant: the module works on the document's variant, and
 * every edit of the module's view marks the document changed.
 */
public class DataLabBuilder extends LabBuilder
{
	public DataLabBuilder(MDICommandActionBuilder actionBuilder)
	{
		super(actionBuilder);
	}

	protected DocModel initDocModel()
	{
		return new LabDataDocModel((DataApplicationModel) getDoc().getMDIApplication().getModel());
	}

	protected void setVariant(Module top)
	{
		final LabDataDocModel model = (LabDataDocModel) getDoc().getDocModel();
		DataModule module = (DataModule) top;
		module.setData((DataWrapper) model.getDocData());
		module.addGeneralListener(new GeneralListener()
		{
			public void eventOccured(GeneralEvent evt)
			{
				if (Boolean.TRUE.equals(evt.getEventData()))
					model.fireChanged();
			}
		});
	}
}
