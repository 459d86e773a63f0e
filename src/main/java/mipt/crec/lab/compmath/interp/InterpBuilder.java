/*
 * Builds the interpolation lab, whose module is also its own view: a split pane with the variant's
 * table and algorithm forms on the left, and a results table under a summary line on the right.
 * buildModule only constructs it. completeModule must come after the environment and variant are
 * set, because open loads methods.xml from the environment and the forms read the variant. The
 * module's own events drive the view: a new variant drops the solution and rebuilds the forms, a
 * digits change redraws the results, and in-place edits change nothing here.
 */
package mipt.crec.lab.compmath.interp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import mipt.aaf.edit.form.AbstractFieldEditor;
import mipt.crec.lab.Module;
import mipt.crec.lab.ModuleBuilder;
import mipt.crec.lab.compmath.gui.CompLabFormDelegate;
import mipt.crec.lab.compmath.gui.TableBlockFormCreator;
import mipt.crec.lab.compmath.interp.gui.AlgorithmFormDelegate;
import mipt.crec.lab.data.DataModule;
import mipt.crec.lab.gui.Resources;
import mipt.crec.lab.io.IO;
import mipt.data.Data;
import mipt.data.DataWrapper;
import mipt.gui.ComponentOwner;
import mipt.math.function.set.MathFactory;
import mipt.mvc.GeneralEvent;
import mipt.mvc.GeneralListener;

/**
 * Builds the interpolation lab: a module that computes with {@link SolutionDelegate} and shows the
 * variant's forms beside the results.
 */
public class InterpBuilder implements ModuleBuilder
{
	public Module buildModule()
	{
		return new Lab();
	}

	/** Builds the view once the module has its environment and variant. */
	public void completeModule(Module module)
	{
		((Lab) module).open();
	}

	/**
	 * The module, which is its own view: it rebuilds the forms for each new variant and shows the
	 * numbers again when the digits change.
	 */
	private static class Lab extends DataModule implements ComponentOwner, GeneralListener
	{
		private final JSplitPane split = new JSplitPane();
		private final JLabel summary = new JLabel();
		private final JTable results = new JTable();
		private Data methods;
		private TableBlockFormCreator table;
		private SolutionDelegate solution;

		Lab()
		{
			super("interp");
		}

		void open()
		{
			try
			{
				// Loaded before the forms are built, because the algorithm form delegate is made
				// from it. The checked failure is rethrown unchecked because completeModule
				// declares none.
				methods = (Data) IO.getIO().load(getEnvironment(), "methods.xml");
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
			// Drops the editor for Object, the class DefaultTableModel reports for every column,
			// so result cells are not edited in place.
			results.setDefaultEditor(Object.class, null);
			JPanel right = new JPanel(new BorderLayout());
			right.add(summary, BorderLayout.NORTH);
			right.add(new JScrollPane(results));
			split.setRightComponent(right);
			split.setResizeWeight(0.5);
			showForms();
			setView(this);
			// Registered after the first build. The variant set before completeModule fired its
			// event while no listener was here, which is why showForms is called above.
			addGeneralListener(this);
		}

		public Component getComponent()
		{
			return split;
		}

		public void eventOccured(GeneralEvent evt)
		{
			if (evt.getEventData() instanceof DataWrapper)
			{
				// Results of the previous variant no longer apply, so showForms then shows an
				// empty results table.
				solution = null;
				showForms();
			}
			else if (evt.getEventData() instanceof Integer)
				showResults();
		}

		private void showForms()
		{
			JPanel left = new JPanel(new BorderLayout());
			// Kept in a field so that compute can show its errors over this form's panel.
			table = new TableBlockFormCreator(new CompLabFormDelegate(), this);
			left.add(table.createForm("table"), BorderLayout.NORTH);
			AlgorithmFormDelegate delegate = new AlgorithmFormDelegate(methods);
			TableBlockFormCreator algorithm = new TableBlockFormCreator(delegate, this);
			left.add(algorithm.createForm("algorithm"));
			Data data = getData().getData("algorithm");
			delegate.initMethodValue(data.getString("mathClass"));
			// The method's default option replaced the variant's.
			((AbstractFieldEditor) algorithm.getForm().getFieldEditor("methodParams")).updateValue(data.get("methodParams"));
			split.setLeftComponent(new JScrollPane(left));
			showResults();
		}

		/**
		 * A method refused for the grid shows the NeedSpecialGrid message and no results.
		 */
		protected void compute()
		{
			// Cleared first, so a refused or failing run shows no results left from an earlier
			// one.
			solution = null;
			SolutionDelegate s = new SolutionDelegate();
			try
			{
				s.checkSomething(getData());
			}
			catch (IllegalStateException e)
			{
				showResults();
				table.showError("NeedSpecialGrid", e);
				return;
			}
			try
			{
				s.prepare(getData(), new MathFactory(), null);
				s.start();
				// Stored only once prepare and start both return without throwing.
				solution = s;
			}
			catch (RuntimeException e)
			{
				table.showError("ComputingError", e);
			}
			showResults();
		}

		private void showResults()
		{
			SolutionDelegate s = solution;
			// f picks the four-column layout, which adds the error column. With no solution, n is
			// 0 and only the headers show.
			boolean f = s != null && s.isFuncImporter();
			int n = s == null ? 0 : s.getInterpPointCount();
			Object[] names = f ? new Object[] {"x", "P(x)", "|f(x) - P(x)|", getString("LebesgueFunction")}
				: new Object[] {"x", "P(x)", getString("LebesgueFunction")};
			Object[][] rows = new Object[n][];
			for (int i = 0; i < n; i++)
				rows[i] = f ? new Object[] {format(s.getInterpArgument(i)), format(s.getInterpFunctionValue(i)),
						format(s.getDiffFunctionValue(i)), format(s.getLebesgueFunctionValue(i))}
					: new Object[] {format(s.getInterpArgument(i)), format(s.getInterpFunctionValue(i)),
						format(s.getLebesgueFunctionValue(i))};
			results.setModel(new DefaultTableModel(rows, names));
			// Without a solution the label gets a single space, which keeps it the height of a
			// line of text.
			summary.setText(s == null ? " " : (f ? getString("MaxError") + ": " + format(s.getMainError()) + "   " : "")
				+ getString("MaxLebesgue") + ": " + format(s.getMaxLebesgue()) + "   "
				+ getString("nodeCount") + ": " + s.getDotCount());
		}

		/** With the module's number of significant digits. */
		private String format(mipt.math.Number x)
		{
			// Locale.ROOT keeps the dot as the decimal separator. With 6 digits, 3.14159265
			// becomes 3.14159, and a null number gives an empty cell.
			return x == null ? "" : String.format(Locale.ROOT, "%." + getDigits() + "g", x.doubleValue());
		}

		private static String getString(String key)
		{
			return Resources.getInstance().getString(null, key);
		}
	}
}
