/*
 * Opens a test window with the lab choice tree: it loads "labs.xml" through the top environment
 * and links the data by parent. It hands that data to LabChoiceBuilder, then attaches a
 * ChoiceHandler and fills the tree through buildLabs. The tree component fills the frame centre,
 * under a blank grey strip.
 */
package mipt.crec.lab.gui.gen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import mipt.crec.lab.DefaultEnvironment;
import mipt.crec.lab.data.DataTypes;
import mipt.crec.lab.io.IO;
import mipt.data.Data;
import mipt.data.impl.DataTreeBuilder;
import mipt.data.impl.ParentDataFinder;

class LabChoiceTest implements DataTypes
{
	public static void main(String args[])
	{
		try
		{
			// If this look and feel cannot be set, only a stack trace is printed and the window
			// still opens.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

    	// Stays null if loading fails, and is passed on to DataTreeBuilder anyway.
    	Data data = null;
    	try	{
    		data = (Data)IO.getIO().load(
    				DefaultEnvironment.getTop(), "labs.xml");
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}

		LabChoiceBuilder builder = new LabChoiceBuilder(
							new ParentDataFinder(new DataTreeBuilder(data).buildTree()), DefaultEnvironment.getTop());
		builder.setHandler(new ChoiceHandler(builder));
		builder.buildLabs();
		JFrame frame = new JFrame("Общий интерфейс");
		frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(builder.getComponent(), BorderLayout.CENTER);
		JPanel p = new JPanel();
		// A zero preferred width is harmless here, because BorderLayout stretches the north panel
		// across the frame and keeps only the 60-pixel height.
		p.setPreferredSize(new Dimension(0, 60));
		frame.getContentPane().add(p, BorderLayout.NORTH);
		frame.getContentPane().setBackground(Color.lightGray);
		p.setBackground(frame.getContentPane().getBackground());
		frame.setSize(460, 460);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
