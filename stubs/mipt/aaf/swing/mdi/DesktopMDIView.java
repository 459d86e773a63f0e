/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.mdi;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyVetoException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import mipt.aaf.ApplicationView;
import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.MDIView;
import mipt.gui.ComponentOwner;

/**
 * Docs in internal frames of a desktop. Closing a frame runs the CloseDoc command on its doc.
 */
public class DesktopMDIView implements MDIView, ComponentOwner
{
	private static final int STEP = 24;
	private final MDISwingApplicationView view;
	private final JDesktopPane desktop = new JDesktopPane();
	private final Map<Doc, JInternalFrame> frames = new HashMap<Doc, JInternalFrame>();
	/** While true, a frame that Swing activates does not become the active doc (it would be restored). */
	private boolean minimizing;

	public DesktopMDIView(MDISwingApplicationView view)
	{
		this.view = view;
	}

	public ApplicationView getApplicationView()
	{
		return view;
	}

	public Component getComponent()
	{
		return desktop;
	}

	/** The size of a frame opened on an empty desktop; null: its preferred size. */
	protected Dimension getFirstDocComponentSize()
	{
		return null;
	}

	/** Opens a frame a step below the selected one, of its size. */
	public void addDoc(final Doc doc)
	{
		JInternalFrame frame = new JInternalFrame(doc.getDocModel().getTitle(), true, true, true, true);
		frame.getContentPane().add(((ComponentOwner) doc.getRootPart()).getComponent());
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addInternalFrameListener(new InternalFrameAdapter()
		{
			public void internalFrameActivated(InternalFrameEvent e)
			{
				if (!minimizing)
					doc.getMDIApplication().setActiveDoc(doc);
			}

			public void internalFrameClosing(InternalFrameEvent e)
			{
				doc.getMDIApplication().setActiveDoc(doc);
				view.getAction("CloseDoc").actionPerformed(null);
			}
		});
		JInternalFrame selected = desktop.getSelectedFrame();
		if (selected != null)
		{
			frame.setSize(selected.getSize());
			frame.setLocation(selected.getX() + STEP, selected.getY() + STEP);
		}
		else if (getFirstDocComponentSize() != null)
			frame.setSize(getFirstDocComponentSize());
		else
			frame.pack();
		frames.put(doc, frame);
		desktop.add(frame);
		frame.setVisible(true);
	}

	public void removeDoc(Doc doc)
	{
		frames.remove(doc).dispose();
		desktop.repaint();
	}

	public void activateDoc(Doc doc)
	{
		JInternalFrame frame = frames.get(doc);
		try
		{
			frame.setIcon(false);
			frame.setSelected(true);
		}
		catch (PropertyVetoException e)
		{
		}
	}

	public void updateDoc(Doc doc)
	{
		frames.get(doc).setTitle(doc.getDocModel().getTitle());
	}

	/** Restores all frames and lays them a step apart from the top left, keeping their order. */
	public void cascade()
	{
		Doc active = getActiveDoc();
		JInternalFrame[] all = desktop.getAllFrames();
		for (int i = all.length - 1; i >= 0; i--)
		{
			setIcon(all[i], false);
			all[i].setLocation((all.length - 1 - i) * STEP, (all.length - 1 - i) * STEP);
		}
		activateDoc(active);
	}

	public void minimize()
	{
		minimizing = true;
		for (JInternalFrame frame : desktop.getAllFrames())
			setIcon(frame, true);
		minimizing = false;
	}

	public void restore()
	{
		Doc active = getActiveDoc();
		for (JInternalFrame frame : desktop.getAllFrames())
			setIcon(frame, false);
		activateDoc(active);
	}

	private Doc getActiveDoc()
	{
		return frames.keySet().iterator().next().getMDIApplication().getActiveDoc();
	}

	private static void setIcon(JInternalFrame frame, boolean icon)
	{
		try
		{
			frame.setMaximum(false);
			frame.setIcon(icon);
		}
		catch (PropertyVetoException e)
		{
		}
	}
}
