/*
 * Builds the method-choice part of the algorithm form: a single-choice tree of method categories
 * and methods, shown in a scroll pane beside the methodParams field. A choice passes through two
 * listeners. The tree listener rolls back a selection that is not a method or that fails
 * checkMethod. The selector listener copies an accepted method's name, class and option list into
 * the method, mathClass and methodParams editors. checkMethod reports an error for a method with
 * no class, or for a Chebyshev or trigonometric method whose required grid is not set in the model
 * data.
 */
package mipt.crec.lab.compmath.interp.gui;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import mipt.aaf.edit.form.AbstractFieldEditor;
import mipt.aaf.edit.form.Field;
import mipt.aaf.edit.form.FieldEditor;
import mipt.aaf.edit.swing.form.ComboBoxFieldEditor;
import mipt.crec.lab.compmath.gui.CompLabFormDelegate;
import mipt.crec.lab.compmath.gui.math.Function;
import mipt.data.Data;
import mipt.data.DataSet;
import mipt.data.MutableComparableData;
import mipt.data.choice.event.DataSelectListener;
import mipt.data.event.DataEvent;
import mipt.gui.data.choice.tree.TreeManager;
import mipt.gui.data.choice.tree.TreeSelector;
import mipt.gui.data.impl.GUIWrapper;

public class AlgorithmFormDelegate extends CompLabFormDelegate
{
    private TreeManager treeManager;
    private String mathClassName;
    
    /**
     * Fully qualified class names of the methods that need a special grid; a node's mathClass is
     * compared with them by string equality.
     */
    public static final class Mathclass
    {
        public static final String ZERO_CHEBYSHEV =
                "mipt.crec.lab.compmath.interp.math.methods.ZeroChebyshevMethod";
        public static final String EXTREMUM_CHEBYSHEV =
        		"mipt.crec.lab.compmath.interp.math.methods.ExtremumChebyshevMethod";
        public static final String EVEN_TRIGONOMETRIC =
        		"mipt.crec.lab.compmath.interp.math.methods.TrigonometricEvenMethod";
        public static final String ODD_TRIGONOMETRIC =
        		"mipt.crec.lab.compmath.interp.math.methods.TrigonometricOddMethod";
    }

    public AlgorithmFormDelegate(Data treeRoot)
    {
        addTreeNodes(treeRoot,"METHOD_CATEGORY",null);
        getTreeManager().getTree().addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                // A selection that is not a method, or fails checkMethod, is rolled back to the
                // previous selection, or to none.
                Data data = getDataFrom(e.getNewLeadSelectionPath());
                if
                (
                        data != null && (
                        !"METHOD".equals(data.getType()) ||
                        !checkMethod(data))
                )
                    getTreeManager().getChooser().setChosenData(getDataFrom(e.getOldLeadSelectionPath()));
            }
            
            private Data getDataFrom(TreePath path)
            {
                if (path != null)
                {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
                    if (node != null)
                        return (Data)node.getUserObject();
                }
                // No path or node: no data.
                return null;
            }
            
        });
        // Only METHOD nodes are handled here. They are applied as manual choices, so the form
        // editors fire change events.
        TreeSelector selector = (TreeSelector)getTreeManager().getListChooser();
        selector.addSelectListener(new DataSelectListener()
            {
                public void selected(DataEvent e)
                {
                    if
                    (
                        "METHOD".equals(
                                e.getData().getType()
                                )
                    )
                    {
                        updateMethod(e.getData(), true);
                    }
                }
            });
    }
    
    /**
     * Nothing is added when the list is absent. Otherwise each item becomes a child of nodeParent,
     * and addTreeNode recurses into it.
     */
    protected void addTreeNodes(Data data, String listName, Data nodeParent)
    {
        DataSet list = data.getDataSet(listName);
        if (list == null) 
            return;
        else
            for (DataSet.Iterator i = list.dataIterator(); i.hasNext();)
                addTreeNode(i.next(), nodeParent);
    }
    
    /**
     * Looks up the tree node whose mathClass matches and applies it without firing change events;
     * a null or empty name leaves the form as it is.
     */
    public void initMethodValue(String mathClass) {
        if(mathClass==null||mathClass.length()==0)
            return;
        Data data=treeManager.getDataModel().findDataWith("mathClass", mathClass);
        updateMethod(data, false);
    }
    
    /**
     * The checks run in order. A method with an empty class is refused with
     * GUIAbsentMethodErrorMessage. Each of the four grid-bound methods is refused with
     * NeedSpecialGrid unless the model's table/functionBlock grid equals its own grid type. For
     * example, TrigonometricOddMethod is refused when the even trigonometric grid is set. Each
     * error carries the method's name.
     */
    private boolean checkMethod(Data data) {
        if(data.getString("mathClass").equals(""))
        	{
        		parent.showError("GUIAbsentMethodErrorMessage", new Exception(data.getString("name")));
        		return false;
        	}
        if(AlgorithmFormDelegate.Mathclass.ZERO_CHEBYSHEV.equals(data.getString("mathClass"))) {
        	int value=getParentCreator().getModelData().getData("table").getData("functionBlock").getInt("grid");
        	if(value!=Function.GridType.ZERO_CHEBYSHEV)
        		{
        			parent.showError("NeedSpecialGrid", new Exception(data.getString("name")));
            		return false;
        		}
        }
        if(AlgorithmFormDelegate.Mathclass.EXTREMUM_CHEBYSHEV.equals(data.getString("mathClass"))) {
        	int value=getParentCreator().getModelData().getData("table").getData("functionBlock").getInt("grid");
        	if(value!=Function.GridType.EXTREMUM_CHEBYSHEV)
        		{
        			parent.showError("NeedSpecialGrid", new Exception(data.getString("name")));
            		return false;
        		}
        }
        if(AlgorithmFormDelegate.Mathclass.EVEN_TRIGONOMETRIC.equals(data.getString("mathClass"))) {
        	int value=getParentCreator().getModelData().getData("table").getData("functionBlock").getInt("grid");
        	if(value!=Function.GridType.UNIFORM_EVEN_TRIGONOMETRIC)
        		{
        			parent.showError("NeedSpecialGrid", new Exception(data.getString("name")));
            		return false;
        		}
        }
        if(AlgorithmFormDelegate.Mathclass.ODD_TRIGONOMETRIC.equals(data.getString("mathClass"))) {
        	int value=getParentCreator().getModelData().getData("table").getData("functionBlock").getInt("grid");
        	if(value!=Function.GridType.UNIFORM_ODD_TRIGONOMETRIC)
        		{
        			parent.showError("NeedSpecialGrid", new Exception(data.getString("name")));
            		return false;
        		}
        }
        return true;
    }
    
    /**
     * A choice that fails checkMethod changes nothing. The tree selection is set only for
     * programmatic calls, because a manual choice is already selected, and change events fire only
     * for manual choices.
     */
    private void updateMethod(Data data, boolean manually) {
    	if(!checkMethod(data))
    		return;
        if(!manually)
            getTreeManager().getChooser().setChosenData(data);

        AbstractFieldEditor methodEditor = (AbstractFieldEditor)parent.getForm().getFieldEditor("method");
        methodEditor.updateValue(data.getString("name"));
        if(manually)
            methodEditor.fireFieldChanging();
        
        
        AbstractFieldEditor mathClassEditor = (AbstractFieldEditor)parent.getForm().getFieldEditor("mathClass");
        mathClassEditor.updateValue(data.getString("mathClass"));

        FieldEditor editor = parent.getForm().getFieldEditor("methodParams");
        // The editor is disabled while the combo box is refilled and is enabled again only when
        // the method has an optionList. The stored option, when present, becomes the selected
        // index.
        editor.setEnabled(false);
        JComboBox cmb = ((ComboBoxFieldEditor)editor).getComboBox();
        cmb.removeAllItems();
        Object[] paramList = (Object[])data.get("optionList");
        for(int i=0;paramList!=null&&i<paramList.length;i++)
        	cmb.addItem(paramList[i]);
        if(data.get("option")!=null)
        	cmb.setSelectedIndex(data.getInt("option"));
        editor.setEnabled(paramList!=null);
        
        // mathClass is announced last, after methodParams is refilled, so a listener on it finds
        // the new options already in place.
        if(manually)
        	mathClassEditor.fireFieldChanging();
    }
    
    /**
     * Wraps the node with its name as the label, then recurses into nested categories before
     * methods, so categories can nest to any depth.
     */
    protected void addTreeNode(Data data, Data nodeParent)
    {
        GUIWrapper guiData = new GUIWrapper((MutableComparableData)data, data.getString("name"), null);
        getTreeManager().getModel().addData(guiData, nodeParent);
        addTreeNodes(data, "METHOD_CATEGORY", guiData);
        addTreeNodes(data, "METHOD", guiData);
    }

    @Override
    public List initListOfNotNecessaryFieldNames()
    {
        return super.initListOfNotNecessaryFieldNames();
    }

    public int getExtraComponentCount() {
        return 1;
    }

    /**
     * Returns the tree pane only for methodParams and null for every other field. The method and
     * methodParams editors are disabled here; updateMethod later enables methodParams for a method
     * that has options.
     */
    public JComponent getExtraComponent(int i, Field field) {
    	if(field.getName().equals("method"))
    		parent.getForm().getFieldEditor("method").setEnabled(false);
    	if(field.getName().equals("methodParams"))
    		parent.getForm().getFieldEditor("methodParams").setEnabled(false);
    	if(!field.getName().equals("methodParams"))
    		return null;
        JScrollPane panel = new JScrollPane(getTreeManager().getTree());
        panel.setMinimumSize(new Dimension(200, 100));
        return panel;
    }

    /**
     * Getter for treeManager.
     * @return Returns the treeManager.
     */
    public final TreeManager getTreeManager()
    {
        // First called from the constructor, so an overriding initTreeManager runs before a
        // subclass's own field initialisers.
        if(treeManager==null)
            treeManager = initTreeManager();
        return treeManager;
    }
    
    protected TreeManager initTreeManager()
    {
        TreeManager treeManager=new TreeManager();
        // Single-choice mode keeps at most one node selected at a time.
        treeManager.setSingleChoiceMode(true);
        return treeManager;
    }
    
	public String getMathClassName()
	{
		return mathClassName;
	}
}
