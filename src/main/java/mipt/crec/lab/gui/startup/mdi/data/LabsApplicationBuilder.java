/*
 * Builds the multi-lab MDI application. It adds a document listener that reports added variants to
 * the navigator, and an application model that maps lab ids to labs. The view uses internal
 * windows when tabsPlace is 0, otherwise a tabbed pane. The navigator is built from an XML
 * description named after the module directory. initNavigator fills both the navigator field and
 * the model's lab map, which the listener and the model rely on later.
 */
package mipt.crec.lab.gui.startup.mdi.data;

import java.awt.Component;
import java.awt.Dimension;
import java.io.IOException;

import javax.swing.JTabbedPane;

import mipt.aaf.ApplicationModel;
import mipt.aaf.mdi.DocBuilder;
import mipt.aaf.mdi.DocModel;
import mipt.aaf.mdi.MDIView;
import mipt.aaf.swing.mdi.DesktopMDIView;
import mipt.aaf.swing.mdi.MDICommandActionBuilder;
import mipt.aaf.swing.mdi.MDISwingApplicationView;
import mipt.aaf.swing.mdi.TabbedMDIView;
import mipt.common.Const;
import mipt.crec.lab.DefaultEnvironment;
import mipt.crec.lab.gui.gen.LabChoiceBuilder;
import mipt.crec.lab.gui.startup.data.LabApplicationBuilder;
import mipt.crec.lab.gui.startup.mdi.AbstractLabsApplicationBuilder;
import mipt.crec.lab.io.IO;
import mipt.data.Data;
import mipt.data.DataSet;
import mipt.data.impl.DataTreeBuilder;
import mipt.data.impl.ParentDataFinder;
import mipt.gui.UIUtils;

public class LabsApplicationBuilder extends AbstractLabsApplicationBuilder {
	protected int tabsPlace;
	protected LabChoiceHandler navigator; 

	public LabsApplicationBuilder(int tabsPlace) {
		this.tabsPlace = tabsPlace;
	}

	/**
	 * Title updates are dropped; data updates are passed to the navigator.
	 */
	protected DocBuilder initDocBuilder() {
		return new DataLabBuilder((MDICommandActionBuilder) getActionBuilder()) {
			protected DocModel initDocModel() {
				DocModel model = super.initDocModel();
				model.addGeneralListener(new LabApplicationBuilder.LabEventDelegate(null) {
					protected void updateTitle(String title) {
					}
					protected void updateView(Data data) {
						// There is no navigator when initNavigator could not load its data.
						if (navigator != null)
							navigator.variantAdded(data);
					}
				});
				return model;
			}
		}; 
	}

	protected ApplicationModel initModel() {
		return new LabsApplicationModel();
	}

	protected MDISwingApplicationView createApplicationView() {
		// Internal windows, with the first document sized 540 by 540.
		if (hasWindowMenu()) {
			return new LabsApplicationView(getRootView(), getResource()) {
				protected MDIView initMDIView() {
					return new DesktopMDIView(this) {
						protected Dimension getFirstDocComponentSize() {
							return new Dimension(540, 540);
						}
					};
				}
			};
		}
		// tabsPlace is passed as the JTabbedPane tab placement, with tabs that scroll instead of
		// wrapping.
		return new LabsApplicationView(getRootView(), getResource()) {
			protected MDIView initMDIView() {
				return new TabbedMDIView(this, new JTabbedPane(tabsPlace, JTabbedPane.SCROLL_TAB_LAYOUT));
			}
		};
	}

	protected boolean hasWindowMenu() {
		if (tabsPlace == 0) {
			return true;
		}
		return false;
	}

	/**
	 * The handler must exist before setHandler and buildLabs. Afterwards every item from the tree
	 * model's data iterator is registered in the model, so documents can find their parent lab.
	 */
	protected Component initNavigator() {
		try {
			LabChoiceBuilder builder = new LabChoiceBuilder(
					new ParentDataFinder(new DataTreeBuilder(getNavigatorData()).buildTree()),
					DefaultEnvironment.getTop()
			);
			navigator = new LabChoiceHandler(builder, getMDIApplication());
			builder.setHandler(navigator);
			builder.buildLabs();
			for (DataSet.Iterator it = builder.getTreeModel().dataIterator(); it.hasNext();)
				((LabsApplicationModel) getModel()).setLabData(it.next());
			return builder.getComponent();
		} catch (IOException e) {
			// On an IOException there is no navigator component: the error is shown.
			UIUtils.showError(null, e.getMessage());
			return null;
		}
	}

	protected Data getNavigatorData() throws IOException {
		String dir = DefaultEnvironment.getTop().getModuleDirectory();
		// Keeps the last path element: a module directory ending in "/labs/optics" gives "optics";
		// with no separator, lastIndexOf gives -1 and the whole string is kept.
		dir = dir.substring(dir.lastIndexOf(Const.fileSep) + 1);
		return (Data) IO.getIO().load(DefaultEnvironment.getTop(), IO.applySuffix(dir) + ".xml");
	}
}
