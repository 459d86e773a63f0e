package mipt.crec.lab.gui.gen;

import java.awt.Component;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.LinkedList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import mipt.common.Const;
import mipt.crec.lab.Environment;
import mipt.crec.lab.data.DataTypes;
import mipt.crec.lab.gui.commands.FileChooserApplicationCommand;
import mipt.crec.lab.io.IO;
import mipt.crec.lab.io.VariantIO;
import mipt.data.Data;
import mipt.data.DataFinder;
import mipt.data.DataWrapper;
import mipt.data.MutableComparableData;
import mipt.data.MutableData;
import mipt.data.impl.DefaultDataWrapper;
import mipt.data.impl.FieldCacheData;
import mipt.data.impl.MapData;
import mipt.gui.choice.Tree;
import mipt.gui.data.DataView;
import mipt.gui.data.GUIData;
import mipt.gui.data.choice.DataListChoiceManager;
import mipt.gui.data.choice.DataListChooser;
import mipt.gui.data.choice.DataPopupListener;
import mipt.gui.data.choice.tree.TreeChoiceModel;
import mipt.gui.data.choice.tree.TreeManager;
import mipt.gui.data.impl.GUIWrapper;

/**
 * Построитель дерева лабораторных работ с их вариантами
 * для отображения в окне выбора.
 */
public class LabChoiceBuilder implements DataTypes, FileFilter
{
	/**
	 * Используемое окружение.
	 */
	protected Environment environment;
	/**
	 * Суффикс файлов внешних вариантов.
	 */
	public String externalVariantsExtension = ".xml";
    /**
     * Искатель по данным, содержащим список лабораторий.
     */
    protected DataFinder finder;
	/**
	 * Создает построитель вариантов по
     * текущему окружению.
	 * @param df искатель по данным лабораторий
	 * @param e окружение
	 * @param c список-селектор работ
     * @param dv отображение работ
	 */
	public LabChoiceBuilder(DataFinder df, Environment e, DataListChoiceManager c, DataView dv)
	{
    	// Leaves the choice or view unset when null, so the getters create the defaults lazily.
    	this(df, e);
    	if(c != null)
    		setDataChoice(c);
    	if(dv != null)
    		setDataView(dv);
	}
    
	/**
	 * Создает построитель вариантов по
     * текущему окружению.
	 * @param df искатель по данным лабораторий
	 * @param e окружение
     */
	public LabChoiceBuilder(DataFinder df, Environment e)
	{
    	finder = df;
		environment = e;
	}

    /**
     * Добавляет реакцию на действия пользователя.
     * @param hdl обработчик реакции
     */
    public void setHandler(ChoiceHandler hdl)
    {
        // getDataChoice() forces lazy creation first, so the direct uses of the choice field below
        // are non-null.
        getDataChoice().getListSelector().addSelectListener(hdl);
        choice.getActor().addActListener(hdl);
        choice.getEventComponent().addMouseListener(
        			new DataPopupListener(hdl.getMenu(), choice));
    }
    
	/**
	 * Возвращает текущее окружение.
	 */	
	public final Environment getEnvironment()	
	{
		return environment;
	}
	
	/**
	 * Текущее отображение данных.
	 */
	private DataView dataView;
	/**
	 * Устанавливает представление данных.
	 * @param v представление данных
	 */
	public void setDataView(DataView v)
	{
		dataView = v;
	}
	
	/**
	 * Возвращает текущее представление данных.
	 */
	public final DataView getDataView()
	{
		if(dataView == null)
			dataView = initDataView();
		return dataView;
	}

	/**
	 * Инициализирует текущее представление данных.
	 */	
	protected DataView initDataView()
	{
		return new LabsDataView();
	}
	
	/**
	 * Текущий список-селектор вариантов работ.
     * Например, дерево или таблица.
	 */
	private DataListChoiceManager choice;
	/**
	 * Обновляет список-селектор вариантов работ.
     * Например, дерево или таблицу.
	 * @param c список-селектор вариантов работ
	 */
	public void setDataChoice(DataListChoiceManager c)	
	{
		choice = c;
	}
	
	/**
	 * Возвращает текущий список-селектор вариантов работ.
     * Например, дерево или таблицу.
	 */
	public final DataListChoiceManager getDataChoice()	
	{
		if(choice == null)
			choice = initDataChoice();
		return choice;
	}
	
	/**
	 * Инициализация списка-селектора.
	 */
	protected DataListChoiceManager initDataChoice()
	{
    	// Sets the field as well as returning it; multiple selection lets deleteVariants receive
    	// several variants at once.
    	choice = new TreeManager();
		choice.setSingleChoiceMode(false);
		return choice;
	}
	
	/**
	 * Возвращает текущий список-селектор вариантов работ,
     * готовый к показу. Например, дерево или таблицу.
	 */
	public final Component getComponent()
	{
		return getDataChoice().getComponent();
	}	
	
	/**
	 * Возвращает текущую модель дерева.
	 */
	public final TreeChoiceModel getTreeModel()
	{
		// Valid only while the choice manager's model is a TreeChoiceModel, as with the default
		// TreeManager.
		return (TreeChoiceModel)getDataChoice().getModel();
	}

	/**
	 * Возвращает текущее дерево.
	 */
	final Tree getTree()
	{
		// Throws ClassCastException if setDataChoice installed anything other than a TreeManager.
		return ((TreeManager)getDataChoice()).getTree();
	}
	
	/**
	 * Возвращает текущий список выбора работ.
	 */
	public final DataListChooser getDataChooser()
	{
		return getDataChoice().getListChooser();
	}
	
	/**
	 * Следует ли загружать предопределенные варианты.
	 */
	private boolean loadPredefinedVariants = true;
	/**
	 * Устанавливает, нужно ли загружать предопределенные
	 * варианты.
	 * @param yes
	 */
	public void setLoadPredefinedVariants(boolean yes)
	{
		loadPredefinedVariants = yes;
	}
	
	/**
	 * Проверяет, нужно ли загружать предопределенные
	 * варианты.
	 */
	protected final boolean shouldLoadPredefinedVariants()
	{
		return loadPredefinedVariants;
	}
	
    /**
     * Выполнить построение лабораторных работ.
     */
	public void buildLabs()
	{
		// Top-level entries are those whose "parent" is null; nested entries are reached through
		// buildNodes recursion.
		buildNodes(finder.findArrayWith("parent", null), null);
	}

    /**
     * Выполняет построение лабораторий с данными родительскими узлами.
     * @param labs список лабораторий
     * @param parent родительский узел
     */
	public void buildNodes(Data[] labs, Data parent)
    {
        for(Data lab: labs)
        {
            Data node = addData(lab, parent);
            // Only LAB_CATEGORY entries have children; a category is expanded after its children
            // are added.
            if("LAB_CATEGORY".equals(lab.getType()))
            {
                buildNodes(finder.findArrayWith("parent", lab), node);
                getTree().setExpandedPath(new TreePath(
                    getTreeModel().getNodeWith(node).getPath()), true);
            }
		}
    }

    /**
     * Возвращает лабораторную работу, являющуюся родителем варианта.
     * @param var вариант лабораторной работы
     */
	public Data getVariantLab(Data var)	
	{
		String labID = var.getString("labId");
        // The lab is matched by its "id" against the variant's "labId" string.
        return getTreeModel().findDataWith("id", labID);
	}

    /**
     * Перезагружает варианты данной лабораторной работы.
     * @param lab лабораторная работа
     * @return количество найденных вариантов
     */
	public int reloadLab(Data lab)
	{
		DefaultMutableTreeNode node = 
			getTreeModel().getNodeWith(lab);
        TreePath path = new TreePath(node.getPath());
		// Expansion state is read before the children are removed, because clearing the node loses
		// it.
		boolean expanded = getTree().isExpanded(path);
      
        node.removeAllChildren();
		((DefaultTreeModel)getTree().getModel()).nodeStructureChanged(node);

		addVariants(lab);
		int count = node.getChildCount();        
   	 	// Re-expanded only if variants were found; an empty lab stays collapsed.
   	 	if(expanded && count > 0)
   	 		getTree().expandPath(path);

        return count;
	}
	
	/**
	 * Удаляет варианты из директории вариантов и из дерева
	 * (если выбранный вариант не предопределенный).
	 * @param variants варианты для удаления (не предопределенные).
	 */
	public void deleteVariants(Data[] variants)
	{
		LinkedList<Data> toReload = new LinkedList<Data>();
		for(int i = 0; i < variants.length; i++)
		{
			Data var = variants[i];
			// Predefined variants are never deleted from disk or from the tree.
			if(var.getBoolean(LabsDataView.VARIANT_isPredefined))
				continue;
			Data lab = getVariantLab(var);
			
			String dirName = getLabDirectory(lab);
			String varFileName = var.getString("fileName") + 
				environment.getVariantExtension();
			File f;
			if(new File(dirName).isAbsolute()) 
			{
				String labID = lab.getString("id");
				File varDir = new File(dirName, environment.getVariantsFolder());
				if(!dirName.endsWith(labID))
		        	varDir = new File(varDir, labID);
				f = new File(varDir, varFileName);
			}
			else
			{
				// Relative labs delete only from the work directory, never from the module
				// directory. Only this branch passes the file name through IO.applySuffix.
				dirName = environment.getWorkDirectory() + getVariantsDirectoryPart(dirName);
				f = new File(dirName, IO.applySuffix(varFileName));
			}
			// A variant stays in the tree if its file is read-only or deletion fails.
			if(f.canWrite() && f.delete())
			{
				getDataChoice().getModel().removeData(var);
				// Each lab is collected once, so it is reloaded once after all deletions.
				if(!toReload.contains(lab))
					toReload.add(lab);
			}
		}
		
		for(Data lab: toReload)
		{
			reloadLab(lab);
		}
	}

	/**
	 * Возвращает путь, отсчитывающий папку вариантов
     * от файла перечня лабораторных работ.
	 * @param lab директория
	 */
	private String getVariantsDirectoryPart(String lab)
	{
		// For lab "labs/opt" this gives "/labs/opt/" plus the variants folder. The caller prepends
		// a base directory by plain string concatenation.
		return Const.fileSep + lab + Const.fileSep + 
            environment.getVariantsFolder();
	}
	
    /**
     * Добавляет все вручную созданные варианты
     * из текущего окружения (по расширению файла).
	 * @param lab лабы, для которых нужно добавить варианты
     */
	public void addVariants(Data lab)
	{
		String dirName = getLabDirectory(lab);

        File[] dirs;
		if(new File(dirName).isAbsolute()) 
        {
            String labID = lab.getString("id");
	        dirs = new File[] {new File(dirName, environment.getVariantsFolder())};
            if(!dirName.endsWith(labID))
                dirs[0] = new File(dirs[0], labID);
        }
        else
        {
            String varPart = getVariantsDirectoryPart(dirName);
            // Work directory first, then module directory; when both are the same, one entry
            // avoids loading each file twice.
            int dirCount = shouldLoadPredefinedVariants() ? 2 : 1;
            if(dirCount > 1 && environment.getWorkDirectory().
            	equals(environment.getModuleDirectory()))
            	dirCount = 1;	
            dirs = new File[dirCount];
            
    		dirs[0] = new File(environment.
    				getWorkDirectory() + varPart);
            if(dirCount > 1) 
            {
        		dirs[1] = new File(environment.
        				getModuleDirectory() + varPart);
            }
        }
        
        for(File dir: dirs)
        {
            // Missing directories are skipped; listFiles returns null on an I/O error, which is
            // also skipped.
            if(!dir.exists() || !dir.isDirectory())
                continue;
            File[] varFiles = dir.listFiles(this);
            if(varFiles != null)
            for(File file: varFiles)
            {
                try
                {
                    // Files from any directory other than dirs[0], i.e. the module directory, are
                    // marked predefined.
                    addData(loadVariant(lab, file, (dir != dirs[0])), lab);
    			}
                catch(IOException e)
    			{
                    // An unreadable variant is reported and skipped; the remaining files still
                    // load.
                    e.printStackTrace(System.err);
    			}
            }
        }		    	
	}
	
	/**
	 * Возвращает директорию для лабораторной работы.
	 */
	public String getLabDirectory(Data lab)
	{
		String dir = lab.getString("directory");
		// Each leading ".." climbs one level above the user directory and strips three characters,
		// one separator included (a bare ".." strips two). For example, "../../labs" from
		// "/home/u/app" gives "/home" + separator + "labs".
		if(dir.startsWith(".."))
		{
			File f = new File(Const.userDir);
			while(dir.startsWith(".."))
			{
				f = f.getParentFile();
				dir = dir.substring(Math.min(3, dir.length()));
			}
			dir = f.getPath() + Const.fileSep + dir;
			return dir;
		}
		// A leading "./" is resolved against the user directory; any other path is returned
		// unchanged.
		if(dir.charAt(0) == '.')
			dir = Const.userDir + Const.fileSep +
				dir.substring(Math.min(2, dir.length()));
		return dir;
	}
    
    /**
     * Возвращает командную строку для запуска лабораторной работы.
     * @param lab лабораторая для запуска
     * @param var вариант лабораторной работы
     */
	public String[] getExternalCommandLine(Data lab, Data var)
	{
		String prog = lab.getString("program"), labID = lab.getString("id");
        String[] cmdLine;
        // The lab id is passed as an argument only when the directory path does not already
        // contain it.
        if(!lab.getString("directory").contains(labID))
            cmdLine = new String[]{prog, labID};
        else
            cmdLine = new String[]{prog};
		if(var != null)
		{
			String varFile = var.getString("fileName");
			// The variant file is appended unless it is named like the lab. Names with spaces are
			// quoted, e.g. {"run", "opt", "\"my var\""}.
			if(!varFile.equals(labID))
            {
                if(varFile.indexOf(' ') >= 0)
                    varFile = '"' + varFile + '"';
				String[] c = new String[cmdLine.length + 1];
				System.arraycopy(cmdLine, 0, c, 0, cmdLine.length);
				c[cmdLine.length] = varFile;
				cmdLine = c;
			}
		}
		return cmdLine;		
	}
	
	/**
	 * Проверяет, принимается ли данный файл
     * в качестве файла-варианта.
	 * @param f файл-вариант
	 */
    public boolean accept(File f)
    {
    	String name = f.getName(), ext = environment.getVariantExtension();
        // Native-extension files must also pass isProperSuffix; external files need only the
        // suffix; hidden files are always rejected.
        if(((name.endsWith(ext) && 
        		FileChooserApplicationCommand.isProperSuffix(name, ext)) || 
            name.endsWith(externalVariantsExtension)) &&
            !f.isHidden())
    	    return true;
        return false;
    }

    /**
     * Загружает данные варианта.
     * @param lab лабораторная работа, к которой относится вариант
     * @param f файл-вариант
	 * @param predef считать ли вариант предопределенным
	 * @return данные варианта
     */
	protected Data loadVariant(Data lab, File f, boolean predef) throws IOException
	{
        // External files never reach VariantIO. A native file whose type is not VARIANT is also
        // treated as external, and external variants are never marked predefined.
        if(f.getName().endsWith(externalVariantsExtension))
			return createExternalVariant(lab, f);

		Data data = (Data)VariantIO.getVariantIO().loadVariant(environment, f.getPath());

        if(!data.getType().equals("VARIANT"))
            return createExternalVariant(lab, f);
        
        if(predef)
			setPredefinedStatus(data, true);
		return data;
	}
	
	/**
	 * Помечает вариант как предопределенный.
	 * @param var вариант
	 * @param predef устанавливаемое значение
	 */
	public void setPredefinedStatus(Data var, boolean predef)
	{
		// Passing false does nothing: the flag is never cleared, so the copying overload only
		// propagates true.
		if(!predef) return;
		// The argument must be MutableData even when it is a wrapper, because the cast comes
		// before the unwrapping.
		MutableData varData = (MutableData)var;
        
        // варианты в дереве - это обертки вариантов!
		if(var instanceof DataWrapper)
			varData = ((DataWrapper)var).getContents();
        
		// The flag is written to the innermost data: wrapper contents first, then a field cache's
		// backing cache.
		if(varData instanceof FieldCacheData)
			varData = ((FieldCacheData)varData).getCache();
		varData.setBoolean(true, LabsDataView.VARIANT_isPredefined);			
	}
	
	/**
	 * Переносит признак предопределенности с исходного
     * варианта на целевой.
	 * @param dest целевой вариант
	 * @param src исходный вариант
	 */
	public void setPredefinedStatus(Data dest, Data src)
	{
		setPredefinedStatus(dest, src.getBoolean(LabsDataView.VARIANT_isPredefined));
	}
    
    /**
     * Создает вариант для внешней лаборатории.
     * @param lab родительская лабораторная работа
     * @param f файл-вариант
     */
    protected Data createExternalVariant(Data lab, File f)
    {
        DefaultDataWrapper result = new DefaultDataWrapper(
            new MapData(4));
        result.setType("VARIANT");
        String str = f.getName();
        // Strips only the last extension, e.g. "a.b.xml" becomes "a.b".
        str = str.substring(0, str.lastIndexOf('.'));
        result.set(str, "name");
        result.set(str, "fileName");
        result.set(lab.getString("id"), "labId");        
        result.setBoolean(true, "isExternal");            
        return result;
	}
    
	/**
	 * Создает GUI-лабу.
     * @param lab лабораторая работа
	 */
	protected GUIData createGUIData(Data lab)
	{
		// Lab data must be MutableComparableData, or the cast throws.
		GUIData gui = new GUIWrapper((MutableComparableData)lab);
		gui.setName(lab.getString("name"));
		gui.setView(getDataView());
		return gui;
	}
	
	/**
	 * Добавляет лабу в модель дерева.
     * @param lab лабораторая работа
     * @param parent родительская лабораторная работа
	 * @return узел, содержащий данные
	 */
	protected GUIData addData(Data lab, Data parent)
	{
		GUIData gui = createGUIData(lab);
		getDataChoice().getModel().addData(gui, 
			parent);
		return gui;
	}
	
	/**
	 * Добавляет лабу в модель дерева.
     * @param lab лабораторая работа
     * @param parent родительская лабораторная работа
     * @param before предыдущая лабораторная работа
	 * @return узел, содержащий данные
	 */
	public GUIData addData(Data lab, Data parent, Data before)
	{
		GUIData gui = createGUIData(lab);
		// Unlike the two-argument form, this needs a TreeChoiceModel to position the node before
		// another.
		getTreeModel().addData(gui, 
			parent, before, false);
		return gui;
	}
}
