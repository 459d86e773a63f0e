package mipt.crec.lab.gui.startup.mdi.data;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

import org.junit.Test;

import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.MDIApplication;
import mipt.aaf.swing.SwingApplicationView;
import mipt.crec.lab.DefaultEnvironment;
import mipt.crec.lab.data.DataModule;
import mipt.crec.lab.gui.startup.FrameStartupUI;
import mipt.crec.lab.gui.startup.mdi.LabDocument;
import mipt.crec.lab.io.VariantIO;
import mipt.data.Data;
import mipt.data.MutableData;
import mipt.data.event.DataEvent;
import mipt.gui.choice.Tree;
import mipt.gui.data.choice.tree.TreeChoiceModel;

/** The program as it starts from compmath/ (under xvfb-run), with its work directory in target/work. */
public class LabsApplicationTest
{
	@Test
	public void optionsAreParsed()
	{
		DataMDIReflectionMain main = new DataMDIReflectionMain();
		ByteArrayOutputStream help = new ByteArrayOutputStream();
		main.processArguments(new String[] {"-tabs", "bottom"}, new PrintStream(help));
		assertEquals(SwingConstants.BOTTOM, main.getTabsPlace());
		assertEquals(0, help.size());
		main.processArguments(new String[] {"-size", "2"}, new PrintStream(help));
		assertTrue(help.toString().contains("'-tabs'"));
		assertEquals(SwingConstants.BOTTOM, main.getTabsPlace());
	}

	@Test
	public void startBuildsWindowWithNavigator()
	{
		DataMDIReflectionMain main = new DataMDIReflectionMain();
		FrameStartupUI frame = (FrameStartupUI) new DataMDIInitializer().initStartupUI(main);
		assertEquals("Computational mathematics labs", frame.getTitle());
		assertMenus(frame.getJMenuBar(), "File", "Options", "Computation", "Window");
		assertEquals("Open...", frame.getJMenuBar().getMenu(0).getItem(1).getText());
		assertFalse(frame.getJMenuBar().getMenu(0).getItem(0).isEnabled());
		Tree tree = getTree(frame);
		assertEquals(2, tree.getRowCount());
		assertEquals("Interpolation", tree.getPathForRow(1).getLastPathComponent().toString());
		main.setTabsPlace("top");
		assertMenus(((FrameStartupUI) new DataMDIInitializer().initStartupUI(main)).getJMenuBar(), "File", "Options", "Computation");
	}

	/** Open the lab from the navigator, change its variant, save it, and read it back. */
	@Test
	public void openChangeSaveReopen() throws Exception
	{
		File saved = new File(System.getProperty(DefaultEnvironment.WORK_DIR_PROPERTY), "interp/variants/default.var");
		saved.delete();
		LabsApplicationBuilder builder = new LabsApplicationBuilder(0);
		FrameStartupUI frame = new FrameStartupUI("", null);
		builder.setRootView(frame);
		builder.build();
		TreeChoiceModel tree = (TreeChoiceModel) getTree(frame).getModel();
		builder.navigator.actRequired(new DataEvent(this, tree.findDataWith("id", "interp")));
		MDIApplication appl = builder.getMDIApplication();
		Doc doc = appl.getActiveDoc();
		LabDataDocModel model = (LabDataDocModel) doc.getDocModel();
		assertEquals("Interpolation - Default", model.getTitle());
		assertFalse(model.isChanged());
		DataModule module = (DataModule) ((LabDocument) doc.getDocument()).getModule();
		assertSame(model.getDocData(), module.getData());
		((MutableData) module.getData().getData("table").getData("functionBlock")).set(7, "nodeCount");
		module.dataEdited();
		assertTrue(model.isChanged());
		assertTrue(((SwingApplicationView) appl.getMDIView().getApplicationView()).getAction("Save").isEnabled());
		model.save();
		assertFalse(model.isChanged());
		Data reread = (Data) VariantIO.getVariantIO().loadVariant(DefaultEnvironment.getTop().getChild("interp"), "default");
		assertEquals(7, reread.getData("table").getData("functionBlock").getInt("nodeCount"));
		assertEquals(model.getDocData(), reread);
		assertFalse(((SwingApplicationView) appl.getMDIView().getApplicationView()).getAction("Save").isEnabled());
		saved.delete();
	}

	private static void assertMenus(JMenuBar bar, String... names)
	{
		assertEquals(names.length, bar.getMenuCount());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], bar.getMenu(i).getText());
	}

	private static Tree getTree(FrameStartupUI frame)
	{
		JSplitPane split = (JSplitPane) frame.getContentRoot();
		return (Tree) ((JScrollPane) split.getLeftComponent()).getViewport().getView();
	}
}
