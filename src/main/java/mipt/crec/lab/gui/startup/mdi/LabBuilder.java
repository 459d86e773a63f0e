/*
 * Builds one MDI document per lab. It derives a builder class name from the document type and
 * instantiates that class by reflection. The module is built, given its environment, variant and
 * Save-button listener, then completed, and finally wrapped in a LabDocument. LabPart reads its
 * component from that module's view, so it is usable only after initDocument has succeeded.
 */
package mipt.crec.lab.gui.startup.mdi;

import java.awt.Component;
import java.io.IOException;

import javax.swing.Action;

import mipt.aaf.CompositePart;
import mipt.aaf.Part;
import mipt.aaf.mdi.DocBuilder;
import mipt.aaf.mdi.Document;
import mipt.aaf.swing.SwingApplicationView;
import mipt.aaf.swing.mdi.MDICommandActionBuilder;
import mipt.aaf.swing.mdi.SwingActionDocBuilder;
import mipt.crec.lab.DefaultEnvironment;
import mipt.crec.lab.Module;
import mipt.crec.lab.ModuleBuilder;
import mipt.crec.lab.gui.Resources;
import mipt.gui.ComponentOwner;
import mipt.mvc.GeneralEvent;
import mipt.mvc.GeneralListener;

public abstract class LabBuilder extends SwingActionDocBuilder
{
	public class LabPart extends CompositePart implements ComponentOwner
	{	
		public final Component getComponent()
		{
			return LabBuilder.this.getModule().getView().getComponent();
		}
	}
	
	public LabBuilder(MDICommandActionBuilder actionBuilder)
	{
		super(actionBuilder);
	}
	
	protected String getDocPackage()
	{
		return Resources.getInstance().getRoot();
	}
	
	/**
	 * Any failure in reflection or module building becomes a DocInitializationException that
	 * carries only the original message.
	 */
	protected Document initDocument()
	{
		String labClassName = this.getLabClassName();
		
		try
		{
			ModuleBuilder moduleBuilder = initModuleBuilder(labClassName);
			Module module = moduleBuilder.buildModule();
			// This runs between build and complete, so completeModule already sees the module's
			// environment and variant.
			this.initTopModule(module);
			moduleBuilder.completeModule(module);
			return initLabDocument(module);
		}
		catch (Exception e)
		{
				throw new DocBuilder.DocInitializationException("Error when initializing doc: "+e.getMessage());
		}
	}
	
	/**
	 * The package segment is the doc type in lower case, and the class name is the type with only
	 * its first character capitalized. With root "p." and type "heatFlow" this gives
	 * "p.heatflow.HeatFlowBuilder". An empty doc type throws at charAt(0).
	 */
	protected String getLabClassName()
	{
		String docType = this.getDoc().getDocModel().getDocType();
		return getDocPackage()+docType.toLowerCase()+"."+Character.toUpperCase(docType.charAt(0))+docType.substring(1)+"Builder";
	}
	
	protected ModuleBuilder initModuleBuilder(String labClassName) throws Exception
	{
		// The named class needs an accessible no-argument constructor and must implement
		// ModuleBuilder. Otherwise the exception surfaces from initDocument.
		Class<?> labClass = Class.forName(labClassName);
		return (ModuleBuilder) labClass.newInstance();
	}
	
	protected Document initLabDocument(Module top)
	{
		return new LabDocument(top);
	}
	
	public final Module getModule()
	{
		// Assumes initLabDocument produced a LabDocument; an override returning another Document
		// type makes this cast fail.
		return ((LabDocument) this.getDoc().getDocument()).getModule();
	}
	
	protected void initTopModule(Module top)
	{
		DefaultEnvironment topEnv = DefaultEnvironment.getTop();
		// The module's environment is the child of the top environment keyed by getModuleID.
		top.setEnvironment(topEnv.getChild(getModuleID(top)));
		this.setVariant(top);
		this.initTopView(top);
	}
	
	protected Part initRootPart()
	{
		return new LabPart();
	}
	
	/**
	 * A read failure is only logged, so the document still opens without the variant.
	 */
	protected void setVariant(Module top)
	{
		String variantFile = this.getVariantFile(top);
		try
		{
			top.setVariant(variantFile, false);
		}
		catch (IOException e)
		{
			System.err.println("Can't read "+variantFile);
			e.printStackTrace(System.err);
		}
	}
	
	protected void initTopView(Module top)
	{
		// The Save action is looked up once. The listener then enables or disables it whenever a
		// model event carries a Boolean and ignores all other events.
		final Action action = ((SwingApplicationView) this.getDoc().getMDIApplication().getMDIView().getApplicationView()).getAction("Save");
		this.getDoc().getDocModel().addGeneralListener(new GeneralListener()
		{
			public void eventOccured(GeneralEvent evt)
			{
				if (evt.getEventData() instanceof Boolean)
					action.setEnabled((Boolean) evt.getEventData());
			}
		}
		);
	}
	
	/**
	 * Subclasses override this to name a variant file.
	 */
	protected String getVariantFile(Module top)
	{
		return null;
	}
	
	protected String getModuleID(Module module)
	{
		return module.getID();
	}
	
}
