/*
 * Drives the labs program on a display: option parsing, the startup frame with its menus and
 * navigator, and the cycle of opening the interpolation lab, editing its variant, saving it and
 * rereading it. Tests that save write default.var in the work directory named by the system
 * property. They delete it before opening and after finishing, so each run starts from the module
 * directory's default. The navigator's close path is driven by answering its save question from a
 * helper thread.
 */
package mipt.crec.lab.gui.startup.mdi.data;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.Test;

import mipt.aaf.mdi.Doc;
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
	/**
	 * loadVariant looks in the work directory first, so while this file exists it shadows the
	 * module's default.
	 */
	private final File saved = new File(System.getProperty(DefaultEnvironment.WORK_DIR_PROPERTY), "interp/variants/default.var");
	private LabsApplicationBuilder builder;
	private TreeChoiceModel tree;

	@Test
	public void optionsAreParsed()
	{
		DataMDIReflectionMain main = new DataMDIReflectionMain();
		ByteArrayOutputStream help = new ByteArrayOutputStream();
		// "-tabs" is supported: it sets the tab place and prints no help.
		main.processArguments(new String[] {"-tabs", "bottom"}, new PrintStream(help));
		assertEquals(SwingConstants.BOTTOM, main.getTabsPlace());
		assertEquals(0, help.size());
		// "-size" is not supported, so the help naming '-tabs' is printed and the tab place set
		// earlier stays.
		main.processArguments(new String[] {"-size", "2"}, new PrintStream(help));
		assertTrue(help.toString().contains("'-tabs'"));
		assertEquals(SwingConstants.BOTTOM, main.getTabsPlace());
	}

	@Test
	public void startBuildsWindowWithNavigator()
	{
		DataMDIReflectionMain main = new DataMDIReflectionMain();
		// The frame is built without start(), so it is never made visible.
		FrameStartupUI frame = (FrameStartupUI) new DataMDIInitializer().initStartupUI(main);
		assertEquals("Computational mathematics labs", frame.getTitle());
		// With the default tab place the bar has a Window menu; after setTabsPlace("top") below,
		// it has none.
		assertMenus(frame.getJMenuBar(), "File", "Options", "Computation", "Window");
		assertEquals("Open...", frame.getJMenuBar().getMenu(0).getItem(1).getText());
		// The first File item is New, which starts disabled.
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
		Doc doc = openLab();
		LabDataDocModel model = (LabDataDocModel) doc.getDocModel();
		assertEquals("Interpolation - Default", model.getTitle());
		assertFalse(model.isChanged());
		DataModule module = (DataModule) ((LabDocument) doc.getDocument()).getModule();
		// The document and the module hold one variant object, as DataLabBuilder.setVariant sets
		// it.
		assertSame(model.getDocData(), module.getData());
		// setNodeCount reports the edit through dataEdited, which the module listener added in
		// DataLabBuilder turns into the document's changed state.
		setNodeCount(doc, 7);
		assertTrue(model.isChanged());
		assertTrue(getSaveAction().isEnabled());
		// Saving writes default.var in the work directory, which loadDefault then reads ahead of
		// the module's file.
		model.save();
		assertFalse(model.isChanged());
		Data reread = loadDefault();
		assertEquals(7, reread.getData("table").getData("functionBlock").getInt("nodeCount"));
		assertEquals(model.getDocData(), reread);
		// Once nothing is unsaved, Save is disabled again.
		assertFalse(getSaveAction().isEnabled());
		// Removing the saved file lets later runs open the module's default again.
		saved.delete();
	}

	/** Close in the navigator finds the changed document of the navigator's entry, saves it on Yes and closes it. */
	@Test
	public void navigatorClosesChangedDocument() throws Exception
	{
		setNodeCount(openLab(), 9);
		// The lab's entry is selected first; closeVariants then finds the open document of its
		// "default" variant.
		builder.navigator.selected(new DataEvent(this, tree.findDataWith("id", "interp")));
		// This has to be armed before closeVariants, because the question blocks this thread until
		// it is answered.
		answerNextQuestion(JOptionPane.YES_OPTION);
		assertTrue(builder.navigator.closeVariants(new Data[] {tree.findDataWith("fileName", "default")}));
		assertFalse(builder.getMDIApplication().getDocsIterator().hasNext());
		// Yes saved the edit before closing, so the reread variant has 9 nodes.
		assertEquals(9, loadDefault().getData("table").getData("functionBlock").getInt("nodeCount"));
		saved.delete();
	}

	/** Builds the program's window and opens the lab from the navigator; returns its document. */
	private Doc openLab()
	{
		// Deleting first makes the lab open the module's default rather than a file left by an
		// earlier run.
		saved.delete();
		builder = new LabsApplicationBuilder(0);
		FrameStartupUI frame = new FrameStartupUI("", null);
		builder.setRootView(frame);
		builder.build();
		tree = (TreeChoiceModel) getTree(frame).getModel();
		// actRequired on the lab's entry opens it as the active document.
		builder.navigator.actRequired(new DataEvent(this, tree.findDataWith("id", "interp")));
		return builder.getMDIApplication().getActiveDoc();
	}

	private static void setNodeCount(Doc doc, int count)
	{
		DataModule module = (DataModule) ((LabDocument) doc.getDocument()).getModule();
		((MutableData) module.getData().getData("table").getData("functionBlock")).set(count, "nodeCount");
		// The value is written straight into the variant, so dataEdited is what tells the module's
		// listeners about it.
		module.dataEdited();
	}

	private static Data loadDefault() throws Exception
	{
		return (Data) VariantIO.getVariantIO().loadVariant(DefaultEnvironment.getTop().getChild("interp"), "default");
	}

	private Action getSaveAction()
	{
		return ((SwingApplicationView) builder.getMDIApplication().getMDIView().getApplicationView()).getAction("Save");
	}

	/** Gives the answer to the next question shown, from another thread, as the question blocks its caller. */
	private static void answerNextQuestion(int answer)
	{
		// Checks every 50 ms, about 100 times, for a showing dialog holding a JOptionPane, and
		// gives up silently after that.
		Thread t = new Thread(() ->
		{
			for (int i = 0; i < 100; i++)
			{
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					{
						JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
						// setValue runs on the event thread, where the pane closes and the blocked
						// question returns this answer.
						SwingUtilities.invokeLater(() -> pane.setValue(answer));
						return;
					}
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		});
		// As a daemon, a poller that is still waiting cannot keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	private static void assertMenus(JMenuBar bar, String... names)
	{
		assertEquals(names.length, bar.getMenuCount());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], bar.getMenu(i).getText());
	}

	private static Tree getTree(FrameStartupUI frame)
	{
		// The frame's content root is a split pane whose left side scrolls the navigator tree.
		JSplitPane split = (JSplitPane) frame.getContentRoot();
		return (Tree) ((JScrollPane) split.getLeftComponent()).getViewport().getView();
	}
}
