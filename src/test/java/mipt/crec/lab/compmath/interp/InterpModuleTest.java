package mipt.crec.lab.compmath.interp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

import mipt.crec.lab.DefaultEnvironment;
import mipt.crec.lab.compmath.interp.gui.AlgorithmFormDelegate;
import mipt.crec.lab.data.DataModule;
import mipt.data.MutableData;

/** The interpolation lab as LabBuilder opens it (needs a display: run under xvfb-run). */
public class InterpModuleTest
{
	private DataModule module;
	private int edits;

	@Before
	public void open() throws Exception
	{
		InterpBuilder builder = new InterpBuilder();
		module = (DataModule) builder.buildModule();
		module.setEnvironment(DefaultEnvironment.getTop().getChild("interp"));
		module.setVariant(null, false);
		builder.completeModule(module);
		module.addGeneralListener(e -> edits += Boolean.TRUE.equals(e.getEventData()) ? 1 : 0);
	}

	/** Lagrange on 5 uniform nodes of sin(x) in [0, 3]: the error column is |sin(x) - P(x)| and small. */
	@Test
	public void computesAndShowsWithDigits()
	{
		module.startComputing();
		JTable results = table("P(x)");
		assertEquals(4, results.getColumnCount());
		assertTrue(results.getRowCount() > 50);
		for (int i = 0; i < results.getRowCount(); i++)
		{
			double x = cell(results, i, 0), err = cell(results, i, 2);
			assertEquals(Math.abs(Math.sin(x) - cell(results, i, 1)), err, 1e-5);
			assertTrue(err < 0.01);
			assertTrue(cell(results, i, 3) >= 1 - 1e-5);
		}
		assertEquals("0.00000", results.getValueAt(0, 0));
		module.setDigits(3);
		assertEquals("0.00", table("P(x)").getValueAt(0, 0));
	}

	/** A Chebyshev method on the uniform grid is refused with a message and gives no results. */
	@Test
	public void chebyshevNeedsItsGrid() throws Exception
	{
		((MutableData) module.getData().getData("algorithm")).set(AlgorithmFormDelegate.Mathclass.ZERO_CHEBYSHEV, "mathClass");
		String message = dialog(() -> {
			module.startComputing();
			return null;
		});
		assertTrue(message, message.endsWith("ZeroChebyshevMethod"));
		assertEquals(0, table("P(x)").getRowCount());
	}

	/**
	 * A variant with no method: a category picked first in the method tree is rolled back to no
	 * choice, and Start names the method in its message.
	 */
	@Test
	public void variantWithoutMethod() throws Exception
	{
		((MutableData) module.getData().getData("algorithm")).set(null, "mathClass");
		module.setData(module.getData());
		JTree tree = (JTree) find(module.getView().getComponent(), c -> c instanceof JTree);
		tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) tree.getModel().getChild(tree.getModel().getRoot(), 1)).getPath()));
		assertNull(tree.getSelectionPath());
		String message = dialog(() -> {
			module.startComputing();
			return null;
		});
		assertTrue(message, message.endsWith("Lagrange"));
	}

	/** The dots table refuses empty text silently and other text that is no number with a message. */
	@Test
	public void cellEditorTakesOnlyNumbers() throws Exception
	{
		JTable dots = table("y");
		assertFalse(edit(dots, ""));
		String message = dialog(() -> edit(dots, "abc"));
		assertTrue(message, message.endsWith("abc"));
		assertTrue(dots.isEditing());
		assertTrue(edit(dots, "2.5"));
		Object[][] data = (Object[][]) module.getData().getData("table").get("dots");
		assertEquals(2.5, data[1][0]);
		assertTrue(edits > 0);
	}

	private boolean edit(JTable dots, String text)
	{
		if (!dots.isEditing())
			dots.editCellAt(1, 0);
		((JTextField) dots.getEditorComponent()).setText(text);
		return dots.getCellEditor().stopCellEditing();
	}

	/** Runs the job on another thread and gives the message of the dialog it shows, closing it. */
	private static String dialog(Callable<Object> job) throws Exception
	{
		FutureTask<Object> task = new FutureTask<Object>(job);
		new Thread(task).start();
		for (int i = 0; i < 200; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
				{
					Object message = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
					w.dispose();
					task.get();
					return message.toString();
				}
		throw new AssertionError("no dialog");
	}

	private static double cell(JTable t, int row, int column)
	{
		return Double.parseDouble((String) t.getValueAt(row, column));
	}

	/** The table of the view whose second column has the name. */
	private JTable table(String column)
	{
		JTable t = (JTable) find(module.getView().getComponent(), c -> c instanceof JTable && ((JTable) c).getColumnName(1).equals(column));
		assertTrue(t != null);
		return t;
	}

	private static Component find(Component c, Predicate<Component> wanted)
	{
		if (wanted.test(c))
			return c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
			{
				Component found = find(child, wanted);
				if (found != null)
					return found;
			}
		return null;
	}
}
